/*
 * Holds a cart reply: a BaseResponse subclass whose data carries an item count, a total, and a
 * list of cart lines. Each cart line holds its own list of key/value spec pairs. Values are stored
 * and returned as given, with two exceptions. The item count is turned into text on read. The line
 * name is passed through CommonUtils.decodeHtmlEntities on every read.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import app.cache.CommonUtils;

public class CartResponse extends BaseResponse {

    /**
     * Null until setData is called; getData returns it as is, with no default built here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer item;
        private String total;
        /**
         * Exposed as the cart list: getCartlist and setCartlist read and write this field, so the
         * accessor names differ from the field name.
         */
        private List<CartlistBean> data;

        public List<CartlistBean> getCartlist() {
            return data;
        }

        /**
         * An unset count gives the four-letter string "null" rather than a null reference, so
         * callers that show it never get null back. Example: a count of 3 gives "3".
         */
        public String getItem() {
            return item == null ? "null" : item.toString();
        }

        public String getTotal() {
            return total;
        }

        public void setCartlist(List<CartlistBean> cartlist) {
            this.data = cartlist;
        }

        public void setItem(Integer item) {
            this.item = item;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class CartlistBean {

            /**
             * Kept raw: setGoods_name writes it unchanged, and only getGoods_name decodes it.
             */
            private String product_name;
            private String sales_price;
            private int num;
            /**
             * Kept as a string as given; no boolean parsing is done here.
             */
            private String is_select;
            private String image;
            private String label;
            private int id;
            private String sku_id;
            private String original_price;
            private String product_id;
            private String rate;
            private List<SpecsBean> specs;

            /**
             * Decoding runs on every call rather than once on set, so each read reflects the
             * latest value set.
             */
            public String getGoods_name() {
                return CommonUtils.decodeHtmlEntities(product_name);
            }


            public int getId() {
                return id;
            }

            /**
             * getImage and getImages are two names for one field; a write through either setter is
             * seen by both getters.
             */
            public String getImage() {
                return image;
            }

            public String getImages() {
                return image;
            }

            public String getIs_select() {
                return is_select;
            }

            public String getLabel() {
                return label;
            }

            public int getNum() {
                return num;
            }

            public String getSales_price() {
                return sales_price;
            }

            public String getSku_id() {
                return sku_id;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public void setGoods_name(String goods_name) {
                this.product_name = goods_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImages(String images) {
                this.image = images;
            }

            public void setIs_select(String is_select) {
                this.is_select = is_select;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setSales_price(String sales_price) {
                this.sales_price = sales_price;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setSpecs(List<SpecsBean> specs) {
                this.specs = specs;
            }

            /**
             * Only this nested type implements Serializable, so a list of spec pairs can be
             * serialized apart from the cart line that holds it.
             */
            public static class SpecsBean implements Serializable {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
