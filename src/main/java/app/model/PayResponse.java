/*
 * Gson model of an order or payment response. data holds the order id, kept as text, and the URL
 * of the payment page.
 */
package app.model;

/**
 * A created or paid order, with the page that takes the payment.
 */
public class PayResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String pay_url;

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_url() {
            return pay_url;
        }
    }
}
