/*
 * Models the product detail reply: a BaseResponse subclass whose DataBean holds the product's
 * name, prices, text fields, images, parameters, comments with replies, same-group products and
 * spec data. Spec data sits in SkusBean, which pairs the spec groups offered as options with
 * variants. Each variant's attributes name a group id and a spec id. Most accessors only store and
 * return, but four reads are derived: the decoded name, the collect flag as a Boolean, the
 * minus-signed rate, and the option list taken from skus. Several accessor names differ from their
 * fields, so a rename must follow the field each method touches.
 */
package app.model;

import android.text.Spanned;

import java.io.Serializable;
import java.util.List;

import app.cache.CommonUtils;

public class ProductDetailResponse extends BaseResponse {

    /**
     * Null until setData is called; nothing here builds a default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String product_name;
        private String rate;
        private String rating_avg;

        /**
         * Source of getOptions: the spec groups reached through skus are the ones returned as
         * options.
         */
        private SkusBean skus;
        private String sale_price;
        private String original_price;
        private String logistics;
        /**
         * Read by getService and written by setService, so this field's spelling differs from the
         * accessor names.
         */
        private String serivce;
        private String brands_name;
        /**
         * One page of comments together with its paging numbers; see CommentListBean.
         */
        private CommentListBean comment_list;

        private String comment_count;
        private List<ParameterBean> parameter;
        private String description;
        private List<String> images;
        private List<OptionsBean> specs_group;

        private List<SameGroupBean> group_products;
        private Integer id;
        /**
         * Boxed so it can be absent; getCollect and setCollect convert between it and a Boolean.
         */
        private Integer collect;

        private String group_name;
        private String order_total;
        private String option_label;
        /**
         * Reached as the brief, through getBrief and setBrief.
         */
        private String product_intruduce;
        private String size_desc;

        public String getBrands_name() {
            return brands_name;
        }

        public String getBrief() {
            return product_intruduce;
        }

        /**
         * A stored 0 or a missing value maps to false and any other value maps to true.
         */
        public Boolean getCollect() {
            // The null check comes first so that unboxing in collect == 0 never meets a null.
            return collect == null || collect == 0 ? false : true;
        }

        public String getComment_count() {
            return comment_count;
        }

        public CommentListBean getComment_list() {
            return comment_list;
        }

        public String getDescription() {
            return description;
        }

        public String getGoods_name() {
            // Returns the decoded name, while getProduct_name returns the same field undecoded;
            // pick the getter by whether raw or decoded text is wanted.
            return CommonUtils.decodeHtmlEntities(product_name);
        }

        public Integer getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public String getLogistics() {
            return logistics;
        }

        public String getOption_label() {
            return option_label;
        }

        public List<OptionsBean> getOptions() {
            // Returns null when skus is missing and also when its group list is null or empty, so
            // callers only need to test for null. A non-empty list is the same list object held by
            // skus. Example: two groups give that two-element list; zero groups give null.
            if (skus != null && skus.getSpecs_group() != null && skus.getSpecs_group().size() > 0) {
                return skus.getSpecs_group();
            }
            return null;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public List<ParameterBean> getParameter() {
            return parameter;
        }

        /**
         * Raw counterpart of getGoods_name; setProduct_name and setGoods_name write the same
         * field.
         */
        public String getProduct_name() {
            return product_name;
        }

        // The rate is always shown with a leading minus sign
        public String getRate() {
            // Example: "10" becomes "-10", while "-10" is returned unchanged, so the sign is never
            // doubled.
            if (rate.startsWith("-"))
                return rate;
            return "-" + rate;
        }

        public String getRating_avg() {
            return rating_avg;
        }

        public String getSale_price() {
            return sale_price;
        }

        public List<SameGroupBean> getSame_group() {
            // Same-group products live in group_products, but the getter and setter use the name
            // same_group.
            return group_products;
        }

        public String getService() {
            return serivce;
        }

        public String getSize_desc() {
            return size_desc;
        }

        public SkusBean getSkus() {
            return skus;
        }

        public String getSpecification_group_label() {
            // Returns group_name under the label name; setSpecification_group_label writes the
            // same field.
            return group_name;
        }


        public void setBrands_name(String brands_name) {
            this.brands_name = brands_name;
        }

        public void setBrief(String brief) {
            this.product_intruduce = brief;
        }

        public void setCollect(Boolean collect) {
            // Stores 1 for true and 0 for false, so a value set here reads back unchanged through
            // getCollect.
            this.collect = collect ? 1 : 0;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setComment_list(CommentListBean comment_list) {
            this.comment_list = comment_list;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGoods_name(String goods_name) {
            this.product_name = goods_name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setLogistics(String logistics) {
            this.logistics = logistics;
        }

        public void setOption_label(String option_label) {
            this.option_label = option_label;
        }

        public void setOptions(List<OptionsBean> options) {
            this.specs_group = options;
        }

        public void setOrder_total(String order_total) {
            this.order_total = order_total;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setParameter(List<ParameterBean> parameter) {
            this.parameter = parameter;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRating_avg(String rating_avg) {
            this.rating_avg = rating_avg;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setSame_group(List<SameGroupBean> same_group) {
            this.group_products = same_group;
        }

        public void setService(String serivce) {
            this.serivce = serivce;
        }

        public void setSize_desc(String size_desc) {
            this.size_desc = size_desc;
        }

        public void setSkus(SkusBean skus) {
            this.skus = skus;
        }

        public void setSpecification_group_label(String specification_group_label) {
            this.group_name = specification_group_label;
        }


        /**
         * Keeps a section's title and raw content next to an Android Spanned form. The two forms
         * are set separately, and nothing here keeps them in step.
         */
        public static class RichTextSection {
            private String title;
            private String content;
            private Spanned spanned;

            public String getContent() {
                return content;
            }

            public Spanned getSpanned() {
                return spanned;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setSpanned(Spanned spanned) {
                this.spanned = spanned;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class ParameterBean {
            /**
             * Sets only the key. The values list and valueAll stay null, id stays 0 and order_by
             * stays null until their setters are called.
             */
            public ParameterBean(String key) {
                this.key = key;
            }

            private String key;
            /**
             * A single text form held apart from the values list; neither is derived from the
             * other here.
             */
            private String valueAll;
            private List<Value1Bean> values;
            private int id;
            /**
             * Boxed so that an unset order stays null rather than reading as 0.
             */
            private Integer order_by;

            public int getId() {
                return id;
            }

            public String getKey() {
                return key;
            }

            public Integer getOrder_by() {
                return order_by;
            }

            public String getValueAll() {
                return valueAll;
            }

            public List<Value1Bean> getValues() {
                return values;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setOrder_by(Integer order_by) {
                this.order_by = order_by;
            }

            public void setValueAll(String valueAll) {
                this.valueAll = valueAll;
            }

            public void setValues(List<Value1Bean> values) {
                this.values = values;
            }

            public static class Value1Bean {
                /**
                 * Mind the argument order: value comes first, then id.
                 */
                public Value1Bean(String value, String id) {
                    this.value = value;
                    this.id = id;
                }

                private String id;
                private String value;

                public String getId() {
                    return id;
                }

                public String getValue() {
                    return value;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        public static class CommentListBean {

            /**
             * The paging numbers are boxed, so any of them may be null when not supplied.
             */
            private Integer total;
            private Integer per_page;
            private Integer current_page;
            private Integer last_page;
            private List<CommentDataBean> data;

            public Integer getCurrent_page() {
                return current_page;
            }

            public List<CommentDataBean> getData() {
                return data;
            }

            public Integer getLast_page() {
                return last_page;
            }

            public Integer getPer_page() {
                return per_page;
            }

            public Integer getTotal() {
                return total;
            }

            public void setCurrent_page(Integer current_page) {
                this.current_page = current_page;
            }

            public void setData(List<CommentDataBean> data) {
                this.data = data;
            }

            public void setLast_page(Integer last_page) {
                this.last_page = last_page;
            }

            public void setPer_page(Integer per_page) {
                this.per_page = per_page;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            /**
             * One comment with its author, time, text, images, score and any replies.
             */
            public static class CommentDataBean {

                private String user_name;
                private String create_time;
                private String avatar;
                private String content;
                private List<String> comment_images;
                /**
                 * Boxed, so a comment without a score holds null.
                 */
                private Float score;
                private List<ReplyBean> reply;

                public String getAvatar() {
                    return avatar;
                }

                public String getContent() {
                    return content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                /**
                 * Images are stored in comment_images but reached through getImages and setImages.
                 */
                public List<String> getImages() {
                    return comment_images;
                }

                public List<ReplyBean> getReply() {
                    return reply;
                }

                public Float getScore() {
                    return score;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setImages(List<String> images) {
                    this.comment_images = images;
                }

                public void setReply(List<ReplyBean> reply) {
                    this.reply = reply;
                }

                public void setScore(Float score) {
                    this.score = score;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }


                public static class ReplyBean {

                    /**
                     * Arguments come in the order name, time, content.
                     */
                    public ReplyBean(String name, String time, String content) {
                        this.user_name = name;
                        this.create_time = time;
                        this.content = content;
                    }

                    private String user_name;
                    private String content;
                    private String create_time;

                    public String getContent() {
                        return content;
                    }

                    public String getCreate_time() {
                        return create_time;
                    }

                    public String getUser_name() {
                        return user_name;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setCreate_time(String create_time) {
                        this.create_time = create_time;
                    }

                    public void setUser_name(String user_name) {
                        this.user_name = user_name;
                    }
                }
            }
        }

        /**
         * One spec group offered as a choice: its name, its group id, the specs in it and the
         * index of the chosen spec. It is Serializable together with its nested SpecsBean.
         */
        public static class OptionsBean implements Serializable {

            private String name;
            private String group_id;
            private List<SpecsBean> specs;
            /**
             * Starts at 0, so the first spec counts as chosen until setSelected_postion changes
             * it. The value is not checked against the size of specs, so callers must keep it in
             * range.
             */
            private Integer selected_postion = 0;


            public String getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }

            public Integer getSelected_postion() {
                return selected_postion;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelected_postion(Integer selected_postion) {
                this.selected_postion = selected_postion;
            }

            public void setSpecs(List<SpecsBean> specs) {
                this.specs = specs;
            }


            public static class SpecsBean implements Serializable {

                /**
                 * Starts false. Each spec keeps its own flag apart from the group's
                 * selected_postion, and nothing here keeps the two in step.
                 */
                private boolean selected = false;
                private String group_id;
                private Integer spec_id;
                private String name;
                private String group_name;
                private String specs_price;
                private String spec_name;
                private String spec_image;


                /**
                 * The constructor stores specName in the name field, which getSpec_name returns;
                 * specs_price and spec_image stay null until set.
                 */
                public SpecsBean(String groupId, String groupName, String specName, Integer specId) {
                    this.group_id = groupId;
                    this.spec_id = specId;
                    this.name = specName;
                    this.group_name = groupName;
                }

                public String getGroup_id() {
                    return group_id;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public Integer getSpec_id() {
                    return spec_id;
                }

                public String getSpec_image() {
                    return spec_image;
                }

                /**
                 * Returns name, which is filled from the constructor's specName; setSpec_name
                 * writes the separate spec_name field, which this getter does not read.
                 */
                public String getSpec_name() {
                    return name;
                }

                public String getSpecs_price() {
                    return specs_price;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setGroup_id(String group_id) {
                    this.group_id = group_id;
                }

                public void setGroup_name(String group_name) {
                    this.group_name = group_name;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public void setSpec_id(Integer spec_id) {
                    this.spec_id = spec_id;
                }

                public void setSpec_image(String spec_image) {
                    this.spec_image = spec_image;
                }

                public void setSpec_name(String spec_name) {
                    this.spec_name = spec_name;
                }

                public void setSpecs_price(String specs_price) {
                    this.specs_price = specs_price;
                }
            }
        }

        /**
         * Groups the spec choices with the variants they form; DataBean.getOptions reads
         * specs_group from here.
         */
        public static class SkusBean {

            private List<OptionsBean> specs_group;
            private List<VariantsBean> variants;

            public List<OptionsBean> getSpecs_group() {
                return specs_group;
            }

            public List<VariantsBean> getVariants() {
                return variants;
            }

            public void setSpecs_group(List<OptionsBean> specs_group) {
                this.specs_group = specs_group;
            }

            public void setVariants(List<VariantsBean> variants) {
                this.variants = variants;
            }
        }

        public static class VariantsBean {

            /**
             * id and cost_price start at 0, while market_price and stock start null. So a missing
             * id or cost reads as 0, but a missing stock or market price reads as null.
             */
            private Integer id = 0;
            private Integer cost_price = 0;
            private Integer market_price;
            private Integer stock;
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Each attribute pairs a group id with a spec id and a name.
             */
            private List<AttributesBean> attributes;


            public List<AttributesBean> getAttributes() {
                return attributes;
            }

            public Integer getCost_price() {
                return cost_price;
            }

            public Integer getId() {
                return id;
            }

            public Integer getMarket_price() {
                return market_price;
            }

            public Integer getStock() {
                return stock;
            }

            public void setAttributes(List<AttributesBean> attributes) {
                this.attributes = attributes;
            }

            public void setCost_price(Integer cost_price) {
                this.cost_price = cost_price;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setMarket_price(Integer market_price) {
                this.market_price = market_price;
            }

            public void setStock(Integer stock) {
                this.stock = stock;
            }


            public static class AttributesBean {

                private Integer spec_id;
                /**
                 * An Integer here, while OptionsBean and SpecsBean hold group_id as a String, so
                 * matching across them needs a conversion.
                 */
                private Integer group_id;
                private String name;

                public Integer getGroup_id() {
                    return group_id;
                }

                public String getName() {
                    return name;
                }

                public Integer getSpec_id() {
                    return spec_id;
                }

                public void setGroup_id(Integer group_id) {
                    this.group_id = group_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSpec_id(Integer spec_id) {
                    this.spec_id = spec_id;
                }
            }
        }

        /**
         * A product from the same group shown as a choice, with its own id, label, image, price
         * and selected flag.
         */
        public static class SameGroupBean {
            private String price;

            private Integer id;
            private String label;
            private String image;
            private boolean selected;

            /**
             * Arguments map in order to id, label, image and selected; price is not set here and
             * stays null until setPrice.
             */
            public SameGroupBean(Integer goodsId, String goodsLabel, String goodsImage, boolean isChecked) {
                this.id = goodsId;
                this.label = goodsLabel;
                this.image = goodsImage;
                this.selected = isChecked;
            }

            /**
             * Returns label under the attr_name name, just as getGoods_image returns the image
             * field.
             */
            public String getAttr_name() {
                return label;
            }

            public String getGoods_image() {
                return image;
            }

            public Integer getId() {
                return id;
            }


            public String getPrice() {
                return price;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setAttr_name(String attr_name) {
                this.label = attr_name;
            }

            public void setGoods_image(String goods_image) {
                this.image = goods_image;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
