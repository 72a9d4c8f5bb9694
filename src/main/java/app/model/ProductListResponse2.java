/*
 * Holds one page of product summaries: it adds a data list of DataBean entries to PageInfo, and
 * each entry carries an id, name, image, collect value, two prices and a currency string.
 */
package app.model;

import java.util.List;

public class ProductListResponse2 extends PageInfo {

    /**
     * Null until setData runs; the list reference is stored as given.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private Integer id;
        private String product_name;
        private String image;
        /**
         * Integer, so null until set.
         */
        private Integer collect;
        /**
         * Prices are Float, so either may be null when unset and unboxing to float would throw;
         * they carry no currency, which lives in the separate currency field.
         */
        private Float original_price;
        private Float sale_price;
        private String currency;

        public Integer getCollect() {
            return collect;
        }

        public String getCurrency() {
            return currency;
        }

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public Float getOriginal_price() {
            return original_price;
        }

        public String getProduct_name() {
            return product_name;
        }

        public Float getSale_price() {
            return sale_price;
        }

        public void setCollect(Integer collect) {
            this.collect = collect;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOriginal_price(Float original_price) {
            this.original_price = original_price;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setSale_price(Float sale_price) {
            this.sale_price = sale_price;
        }
    }
}
