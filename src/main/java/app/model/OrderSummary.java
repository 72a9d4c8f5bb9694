/*
 * Holds an order summary: amounts, the chosen address, coupon, delivery and payment ids, and a
 * list of products with their prices and specs. Every amount and id is a String, so this class
 * does no arithmetic and callers must convert before computing. GoodsListBean merges two
 * sale-price fields into one getter.
 */
package app.model;

import java.util.List;

public class OrderSummary {
    /**
     * The amount fields (actual_amount, coupon_discount_amount, extra_discount, payment_discount,
     * payment_rate, shipping_cost, subtotal, total_amount) are independent strings, and nothing
     * here keeps them consistent; for example, total_amount is not derived from subtotal and
     * shipping_cost.
     */
    private String actual_amount;
    private String address_id;
    private String coupon_discount_amount;
    private String coupon_id;
    private String delivery_id;
    private String extra_discount;
    private String pay_id;
    private String payment_discount;
    private String payment_rate;
    /**
     * Stored and returned as given, not copied; null until setProducts is called.
     */
    private List<GoodsListBean> products;
    private String shipping_cost;
    private String subtotal;
    private String total_amount;

    public String getActual_amount() {
        return actual_amount;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getExtra_discount() {
        return extra_discount;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPayment_discount() {
        return payment_discount;
    }

    public String getPayment_rate() {
        return payment_rate;
    }

    public List<GoodsListBean> getProducts() {
        return products;
    }

    public String getShipping_cost() {
        return shipping_cost;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCoupon_discount_amount(String coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setExtra_discount(String extra_discount) {
        this.extra_discount = extra_discount;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPayment_discount(String payment_discount) {
        this.payment_discount = payment_discount;
    }

    public void setPayment_rate(String payment_rate) {
        this.payment_rate = payment_rate;
    }

    public void setProducts(List<GoodsListBean> products) {
        this.products = products;
    }

    public void setShipping_cost(String shipping_cost) {
        this.shipping_cost = shipping_cost;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * One product row with image, quantity, original and sale prices, name, id and spec text, all
     * as strings.
     */
    public static class GoodsListBean {
        private String image;
        private String number;
        private String original_price;
        private String product_id;
        private String product_name;
        /**
         * sale_price and sales_price both hold a sale price; getSale_price chooses between them
         * and setSale_price writes both.
         */
        private String sale_price;
        private String sales_price;
        private String spec_str;

        public String getImage() {
            return image;
        }

        public String getNumber() {
            return number;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSale_price() {
            // Prefers sales_price and falls back to sale_price only when sales_price is null. For
            // example, with sale_price "10" and sales_price null it returns "10", and with
            // sale_price "10" and sales_price "8" it returns "8".
            return sales_price == null ? sale_price : sales_price;
        }

        public String getSpec_str() {
            return spec_str;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setSale_price(String sale_price) {
            // Writing both fields keeps them equal, so after this call getSale_price returns the
            // given value whichever field was set before.
            this.sale_price = sale_price;
            this.sales_price = sale_price;
        }

        public void setSpec_str(String spec_str) {
            this.spec_str = spec_str;
        }
    }
}
