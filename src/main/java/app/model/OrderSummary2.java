/*
 * Flat summary of an order: a numeric id and pay_id, an order number, the amount breakdown as
 * strings and a payment channel name, all reached through plain getters and setters with no logic.
 */
package app.model;

public class OrderSummary2 {

    /**
     * id and pay_id are Integer, so both are null until set and unboxing them to int would throw.
     */
    private Integer id;
    private String order_number;
    /**
     * The amount fields up to actual_pay_amount are text; no sum or check across them happens
     * here.
     */
    private String order_total;
    private String subtotal;
    private String rate;
    /**
     * Named shippingfee here, without the underscore used in OrderDetailResponse2.DataBean; the
     * accessors follow this spelling.
     */
    private String shippingfee;
    private String coupon_discount;
    private String payment_discount;
    private String extra_discount;
    private String actual_pay_amount;
    /**
     * Free text; nothing here links it to pay_id.
     */
    private String payment_channel;
    private Integer pay_id;

    /**
     * Each getter returns the field as last set, or null if it was never set.
     */
    public String getActual_pay_amount() {
        return actual_pay_amount;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public String getExtra_discount() {
        return extra_discount;
    }

    public Integer getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_total() {
        return order_total;
    }

    public Integer getPay_id() {
        return pay_id;
    }

    public String getPayment_channel() {
        return payment_channel;
    }

    public String getPayment_discount() {
        return payment_discount;
    }

    public String getRate() {
        return rate;
    }

    public String getShippingfee() {
        return shippingfee;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setActual_pay_amount(String actual_pay_amount) {
        this.actual_pay_amount = actual_pay_amount;
    }

    public void setCoupon_discount(String coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public void setExtra_discount(String extra_discount) {
        this.extra_discount = extra_discount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public void setPay_id(Integer pay_id) {
        this.pay_id = pay_id;
    }

    public void setPayment_channel(String payment_channel) {
        this.payment_channel = payment_channel;
    }

    public void setPayment_discount(String payment_discount) {
        this.payment_discount = payment_discount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setShippingfee(String shippingfee) {
        this.shippingfee = shippingfee;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }
}
