/*
 * Models one page of orders read from a JSON response. The outer object wraps a DataBean holding
 * paging counters and a list of OrderListBean rows, and each row carries a list of ProductBean
 * items that OrderDetail reuses for its own product list. DataBean's constructor zeroes the
 * counters and each row starts with an empty buttonList, so values the JSON leaves out read as 0
 * or empty rather than null. The only logic sits in the row's product name getter, which decodes
 * HTML entities through CommonUtils on every read.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.cache.CommonUtils;

public class OrderListPage extends BaseResponse {

    private OrderListPage.DataBean data;


    public OrderListPage.DataBean getData() {
        return data;
    }

    public void setData(OrderListPage.DataBean data) {
        this.data = data;
    }

    /**
     * The paging block together with the order rows.
     */
    public static class DataBean {
        /**
         * The counters are boxed Integers. The constructor starts them at 0, but a setter or an
         * explicit JSON null can still make them null.
         */
        private Integer current_page;
        private Integer last_page;
        private Integer per_page;
        private Integer total;
        /**
         * The JSON key is data while the accessors call it order_list, so renaming the field would
         * change the key it is read from.
         */
        private List<OrderListBean> data;

        /**
         * The chained assignment boxes 0 into all four counters. Gson uses this no-argument
         * constructor, so a counter whose key is missing stays at 0. The order list still starts
         * null.
         */
        public DataBean(){
            current_page=total=per_page=last_page=0;
        }

        public Integer getCurrent_page() {
            return current_page;
        }

        public Integer getLast_page() {
            return last_page;
        }

        public List<OrderListBean> getOrder_list() {
            return data;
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

        public void setLast_page(Integer last_page) {
            this.last_page = last_page;
        }

        public void setOrder_list(List<OrderListBean> data) {
            this.data = data;
        }

        public void setPer_page(Integer per_page) {
            this.per_page = per_page;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One order row. Its implicit no-argument constructor runs the buttonList initializer, so
         * a row read from JSON without that key still has an empty, mutable list.
         */
        public static class OrderListBean {

            private String total_amount;
            private String actual_amount;
            private String sales_price;
            private String subtotal;
            private String id;
            private String order_num;
            /**
             * getLogistics_no and getLogistics_number both read this one field, and both setters
             * write it.
             */
            private String logistics_number;
            /**
             * goods_id is an Integer while id and order_num are strings, so compare each in its
             * own type.
             */
            private Integer goods_id;
            private String desc;
            private Integer order_status;
            private String currency_symbol;
            private String order_status_text;
            /**
             * A free-form label and value pair, both text.
             */
            private String label;
            private String value;
            private String product_item;
            private String product_name;
            /**
             * The item count is text, so parse it before doing arithmetic.
             */
            private String item_count;
            private String order_image;
            private String first_number;
            private List<ProductBean> products;
            /**
             * Integer codes. Calling setButtonList, or a list in the JSON, replaces this empty
             * list rather than adding to it.
             */
            private List<Integer> buttonList=new ArrayList<>();


            public String getTotal_amount() {
                return total_amount;
            }

            public String getActual_amount() {
                return actual_amount;
            }

            public String getSales_price() {
                return sales_price;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public String getId() {
                return id;
            }

            public String getOrder_num() {
                return order_num;
            }

            /**
             * Returns the same field as getLogistics_number further down.
             */
            public String getLogistics_no() {
                return logistics_number;
            }

            public Integer getGoods_id() {
                return goods_id;
            }

            public String getDesc() {
                return desc;
            }

            public Integer getOrder_status() {
                return order_status;
            }

            public String getCurrency_symbol() {
                return currency_symbol;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public String getProduct_item() {
                return product_item;
            }

            public String getItem_count() {
                return item_count;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public void setActual_amount(String actual_amount) {
                this.actual_amount = actual_amount;
            }

            public void setSales_price(String sales_price) {
                this.sales_price = sales_price;
            }

            public void setSubtotal(String subtotal) {
                this.subtotal = subtotal;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public void setLogistics_no(String logistics_number) {
                this.logistics_number = logistics_number;
            }

            public void setGoods_id(Integer goods_id) {
                this.goods_id = goods_id;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setOrder_status(Integer order_status) {
                this.order_status = order_status;
            }

            public void setCurrency_symbol(String currency_symbol) {
                this.currency_symbol = currency_symbol;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setProduct_item(String product_item) {
                this.product_item = product_item;
            }

            public void setItem_count(String item_count) {
                this.item_count = item_count;
            }

            /**
             * Null when the JSON had no products key, unlike buttonList.
             */
            public List<ProductBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductBean> products) {
                this.products = products;
            }

            /**
             * Decodes HTML entities through CommonUtils on each read, while the field and
             * setProduct_name keep the raw text. The ProductBean name getter does no such
             * decoding.
             */
            public String getProduct_name() {
                return CommonUtils.decodeHtmlEntities(product_name);
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getOrder_image() {
                return order_image;
            }

            public void setOrder_image(String order_image) {
                this.order_image = order_image;
            }

            public String getFirst_number() {
                return first_number;
            }

            public void setFirst_number(String first_number) {
                this.first_number = first_number;
            }

            public String getLogistics_number() {
                return logistics_number;
            }

            public void setLogistics_number(String logistics_number) {
                this.logistics_number = logistics_number;
            }

            /**
             * Returns the list itself, so a caller that adds to it changes the row.
             */
            public List<Integer> getButtonList() {
                return buttonList;
            }

            public void setButtonList(List<Integer> buttonList) {
                this.buttonList = buttonList;
            }

            /**
             * One product within an order, also used by OrderDetail's product list. It is
             * Serializable so it can travel with OrderDetail's serializable DataBean.
             */
            public static class ProductBean implements Serializable{

                private String product_id;
                private String product_image;
                private String product_name;
                private String sku_id;
                /**
                 * The quantity and price are strings, so parse them before counting or totalling.
                 */
                private String number;
                private String sale_price;
                /**
                 * spec_str is a text form kept beside the structured spec list, and nothing here
                 * derives one from the other.
                 */
                private String spec_str;
                /**
                 * Spec entries reuse CartResponse's SpecsBean type, which ties this class to the
                 * cart model.
                 */
                private List<CartResponse.DataBean.CartlistBean.SpecsBean> spec;

                public String getProduct_id() {
                    return product_id;
                }

                public String getProduct_image() {
                    return product_image;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public String getNumber() {
                    return number;
                }

                public String getSale_price() {
                    return sale_price;
                }

                public String getSpec_str() {
                    return spec_str;
                }

                public List<CartResponse.DataBean.CartlistBean.SpecsBean> getSpec() {
                    return spec;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public void setProduct_image(String product_image) {
                    this.product_image = product_image;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public void setSale_price(String sale_price) {
                    this.sale_price = sale_price;
                }

                public void setSpec_str(String spec_str) {
                    this.spec_str = spec_str;
                }

                public void setSpec(List<CartResponse.DataBean.CartlistBean.SpecsBean> spec) {
                    this.spec = spec;
                }
            }
        }
    }
}
