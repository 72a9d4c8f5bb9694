/*
 * Models the full detail of one order read from a JSON response. The outer object wraps a single
 * DataBean, which nests shipping and billing addresses, logistics data and a product list whose
 * element type comes from OrderListPage. Money, discount and rate values travel as strings, so any
 * arithmetic needs parsing first. Every nested bean shown here implements Serializable, so a
 * DataBean can pass through Java serialization as a whole. Beside the data sit two sets of int
 * constants and two source-only annotations for callers that choose order types and action
 * buttons.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OrderDetail extends BaseResponse{

    /**
     * Plain int codes 1 to 12, not tied to any field in this class. They share the values 1 to 7
     * with the TV_TYPE_ set, so an int on its own does not show which set it came from.
     */
    public static final int TYPE1=1;
    public static final int TYPE2=2;
    public static final int TYPE3=3;
    public static final int TYPE4=4;
    public static final int TYPE5=5;
    public static final int TYPE6=6;
    public static final int TYPE7=7;
    public static final int TYPE8=8;
    public static final int TYPE9=9;
    public static final int TYPE10=10;
    public static final int TYPE11=11;
    public static final int TYPE12=12;

    /**
     * Action codes 1 to 7, each distinct within this set; a new code needs a value not already
     * taken here.
     */
    public static final int TV_TYPE_PAY = 1;
    public static final int TV_TYPE_REFUND = 2;
    public static final int TV_TYPE_TRACKING = 3;
    public static final int TV_TYPE_DELETE = 4;
    public static final int TV_TYPE_CANCEL = 5;
    public static final int TV_TYPE_RECEIVED = 6;
    public static final int TV_TYPE_REVIEW = 7;

    /**
     * Kept only in source, so it has no effect at run time, and its empty body lists no allowed
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BUTTON_TYPE {}

    /**
     * The whole order; null if the response has no data key.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Also source-only with an empty body, so it checks nothing and order_status stays a plain
     * Integer.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ORDER_STATUS {
    }


    /**
     * Detail of one order. Field names double as JSON keys, so renaming a field changes which key
     * fills it.
     */
    public static class DataBean implements Serializable{

        private String id;
        /**
         * The id fields are boxed Integers and stay null when their keys are absent.
         */
        private Integer order_address_id;
        /**
         * actual_amount and total_amount, like shipping_cost and subtotal below, are strings that
         * keep the server's text form; parse them before comparing or summing.
         */
        private String actual_amount;
        private String total_amount;
        /**
         * Exposed as tracking_number through its accessors, but the JSON key stays
         * logistics_number because the field name decides it.
         */
        private String logistics_number;
        /**
         * The status code sits next to its display text, and either can be null on its own.
         */
        private Integer order_status;
        private String order_status_text;
        private String desc;
        private String shipping_cost;
        private String subtotal;
        /**
         * The shipping and billing addresses are separate nested objects, and each is null when
         * its key is absent.
         */
        private ShippingAddressBean shipping_address;
        private BillingAddressBean billing_address;
        private String order_num;
        private Integer coupon_record_id;
        private Integer delivery_id;
        /**
         * create_time is text, and no date parsing happens here.
         */
        private String create_time;
        /**
         * currency is a separate string, and the amount fields carry no unit of their own.
         */
        private String currency;
        private String wallet_pay_amount;
        /**
         * The discounts, payment_rate and payment_discount are text too, and nothing here applies
         * them to the amounts.
         */
        private String coupon_discount;
        private String extra_discount;
        private String payment_rate;
        private String payment_discount;
        private String carrier;
        /**
         * Carrier data appears twice, here as a nested object and as the carrier string above, and
         * nothing keeps the two in step.
         */
        private LogisticsInfo logistics;
        private String user_comments;
        /**
         * Uses the product type declared in OrderListPage, so changes to that class change what
         * this list deserializes.
         */
        private List<OrderListPage.DataBean.OrderListBean.ProductBean> products;

        /**
         * Returns the list itself, or null when the JSON had no products key.
         */
        public List<OrderListPage.DataBean.OrderListBean.ProductBean> getProducts() {
            return products;
        }

        public void setProducts(List<OrderListPage.DataBean.OrderListBean.ProductBean> products) {
            this.products = products;
        }

        public String getUser_comments() {
            return user_comments;
        }

        public void setUser_comments(String user_comments) {
            this.user_comments = user_comments;
        }

        public LogisticsInfo getLogistics() {
            return logistics;
        }

        public void setLogistics(LogisticsInfo logistics) {
            this.logistics = logistics;
        }

        public String getPayment_rate() {
            return payment_rate;
        }

        public void setPayment_rate(String payment_rate) {
            this.payment_rate = payment_rate;
        }

        public String getPayment_discount() {
            return payment_discount;
        }

        public void setPayment_discount(String payment_discount) {
            this.payment_discount = payment_discount;
        }

        public String getCarrier() {
            return carrier;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        /**
         * Reads logistics_number, because there is no separate tracking field.
         */
        public String getTracking_number(){
            return logistics_number;
        }

        /**
         * Writes logistics_number, the same field that getTracking_number reads.
         */
        public void setTracking_number(String logistics_number) {
            this.logistics_number = logistics_number;
        }

        public String getWallet_pay_amount() {
            return wallet_pay_amount;
        }

        public void setWallet_pay_amount(String wallet_pay_amount) {
            this.wallet_pay_amount = wallet_pay_amount;
        }

        public String getCoupon_discount() {
            return coupon_discount;
        }

        public void setCoupon_discount(String coupon_discount) {
            this.coupon_discount = coupon_discount;
        }

        public String getExtra_discount() {
            return extra_discount;
        }

        public void setExtra_discount(String extra_discount) {
            this.extra_discount = extra_discount;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getOrder_address_id() {
            return order_address_id;
        }

        public void setOrder_address_id(Integer order_address_id) {
            this.order_address_id = order_address_id;
        }

        public String getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(String actual_amount) {
            this.actual_amount = actual_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public Integer getOrder_status() {
            return order_status;
        }

        public void setOrder_status(Integer order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getShipping_cost() {
            return shipping_cost;
        }

        public void setShipping_cost(String shipping_cost) {
            this.shipping_cost = shipping_cost;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public ShippingAddressBean getShipping_address() {
            return shipping_address;
        }

        public void setShipping_address(ShippingAddressBean shipping_address) {
            this.shipping_address = shipping_address;
        }

        public BillingAddressBean getBilling_address() {
            return billing_address;
        }

        public void setBilling_address(BillingAddressBean billing_address) {
            this.billing_address = billing_address;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public Integer getCoupon_record_id() {
            return coupon_record_id;
        }

        public void setCoupon_record_id(Integer coupon_record_id) {
            this.coupon_record_id = coupon_record_id;
        }

        public Integer getDelivery_id() {
            return delivery_id;
        }

        public void setDelivery_id(Integer delivery_id) {
            this.delivery_id = delivery_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        /**
         * Shipping address of the order, Serializable like its parent. Each field is a string
         * filled from the key of the same name.
         */
        public static class ShippingAddressBean implements Serializable {

            private String first_name;
            private String last_name;
            private String area_code;
            private String contact_number;
            private String phone;
            private String address;
            private String city;
            private String state;
            private String state_code;
            private String post_code;
            private String country;
            /**
             * Country and state each come both as a name and as a code, and nothing here derives
             * one from the other.
             */
            private String country_code;

            public String getFirst_name() {
                return first_name;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            public String getLast_name() {
                return last_name;
            }

            public void setLast_name(String last_name) {
                this.last_name = last_name;
            }

            public String getArea_code() {
                return area_code;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            // The contact number is kept in the phone field.
            public String getContact_number() {
                return phone;
            }

            /**
             * Writes phone, so getPhone and getContact_number both return whatever was last set
             * through either setter.
             */
            public void setContact_number(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getState_code() {
                return state_code;
            }

            public void setState_code(String state_code) {
                this.state_code = state_code;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCountry_code() {
                return country_code;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            /**
             * Reads the same field as getContact_number.
             */
            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPost_code() {
                return post_code;
            }

            public void setPost_code(String post_code) {
                this.post_code = post_code;
            }

            /**
             * Joins the first and last name with no separator, so Ann and Lee give AnnLee. A null
             * part is written as the text null by string concatenation.
             */
            public String getUser_name(){
                return first_name+last_name;
            }

        }


        /**
         * Billing address plus card details. Its only constructor takes twelve arguments, so there
         * is no no-argument constructor for code that needs one.
         */
        public static class BillingAddressBean implements Serializable {

            private String first_name;
            private String last_name;
            private String area_code;
            private String phone;
            /**
             * Card number, CVV and expiry are stored as plain strings, and no format is checked
             * anywhere in this class.
             */
            private String card_num;
            private String cvv;
            private String exp_date;
            private String address;
            private String city;
            private String province;
            private String post_code;
            private String country;

            /**
             * The argument order differs from the field order: address, province, country and city
             * come before phone, post code and area code, then card number, CVV and expiry. All
             * are strings, so swapped arguments still compile. card_number is stored into
             * card_num.
             */
            public BillingAddressBean(String first_name, String last_name, String address, String province, String country, String city, String phone, String post_code, String area_code, String card_number, String cvv, String exp_date) {
                // Each argument is stored as given with no checks, so nulls and empty strings pass
                // straight through.
                this.first_name = first_name;
                this.last_name = last_name;
                this.address = address;
                this.province = province;
                this.country = country;
                this.city = city;
                this.phone = phone;
                this.post_code = post_code;
                this.area_code = area_code;
                this.card_num = card_number;
                this.cvv = cvv;
                this.exp_date = exp_date;
            }

            public String getFirst_name() {
                return first_name;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            public String getLast_name() {
                return last_name;
            }

            public void setLast_name(String last_name) {
                this.last_name = last_name;
            }

            public String getArea_code() {
                return area_code;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCard_num() {
                return card_num;
            }

            public void setCard_num(String card_num) {
                this.card_num = card_num;
            }

            public String getCvv() {
                return cvv;
            }

            public void setCvv(String cvv) {
                this.cvv = cvv;
            }

            public String getExp_date() {
                return exp_date;
            }

            public void setExp_date(String exp_date) {
                this.exp_date = exp_date;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getPost_code() {
                return post_code;
            }

            public void setPost_code(String post_code) {
                this.post_code = post_code;
            }
        }

        /**
         * Order total breakdown with every figure kept as a string. Nothing here computes
         * actual_pay or order_total from the other figures, so each holds only what was set.
         */
        public static class OrderTotalBean implements Serializable{

            private String item_total;
            private String shipping_fee;
            private String coupon_discount;
            private String payment_discount;
            private String rate;
            private String extra_offers;

            private String actual_pay;
            private String order_total;

            public String getActual_pay() {
                return actual_pay;
            }

            public void setActual_pay(String actual_pay) {
                this.actual_pay = actual_pay;
            }

            public String getOrder_total() {
                return order_total;
            }

            public void setOrder_total(String order_total) {
                this.order_total = order_total;
            }

            public String getItem_total() {
                return item_total;
            }

            public void setItem_total(String item_total) {
                this.item_total = item_total;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getCoupon_discount() {
                return coupon_discount;
            }

            public void setCoupon_discount(String coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

            public String getPayment_discount() {
                return payment_discount;
            }

            public void setPayment_discount(String payment_discount) {
                this.payment_discount = payment_discount;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getExtra_offers() {
                return extra_offers;
            }

            public void setExtra_offers(String extra_offers) {
                this.extra_offers = extra_offers;
            }
        }

        /**
         * Carrier name plus the value under the JSON key final, for an order's logistics.
         */
        public static class LogisticsInfo implements Serializable {
            private String carrier_name;
            // The JSON key "final" is a Java keyword, so the field is mapped explicitly.
            @SerializedName("final")
            private String finalX;

            public String getCarrier_name() {
                return carrier_name;
            }

            public void setCarrier_name(String carrier_name) {
                this.carrier_name = carrier_name;
            }

            /**
             * Returns the value Gson read from the key final.
             */
            public String getFinalX() {
                return finalX;
            }

            public void setFinalX(String finalX) {
                this.finalX = finalX;
            }
        }
    }
}
