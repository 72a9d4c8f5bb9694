/*
 * Response model whose data list holds product entries with an id, a name, an image and price and
 * rate values. Every field is read only through getters, and nothing shown here sets them.
 */
package app.model;

import java.util.List;

/**
 * Products the user has viewed.
 */
public class WithdrawalListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Boxed Integer, so a missing id stays null instead of becoming zero.
         */
        private Integer product_id;
        private String product_name;
        private String image;
        /**
         * The prices and the rate are strings, so any caller doing arithmetic must parse them
         * itself.
         */
        private String original_price;
        private String sales_price;
        private String rate;

        public Integer getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getImage() {
            return image;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getSales_price() {
            return sales_price;
        }

        public String getRate() {
            return rate;
        }
    }
}
