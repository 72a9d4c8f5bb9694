/*
 * Carries an order's detail: a DataBean with the order number and id, the amount breakdown from
 * subtotal through discounts to the actual payment, and a nested BillAddress with the payer's
 * name, phone, card fields and postal address. Every value is a String and every method is a plain
 * get or set, so no amount is computed, checked or formatted here.
 */
package app.model;

public class OrderDetailResponse2 extends BaseResponse {

    /**
     * Stays null until setData runs; getData then returns whatever was last set, null included.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The order number and order_id are separate strings; nothing here ties one to the other.
         */
        private String order_number;
        /**
         * All amount fields from here to actual_pay_amount hold text, not numbers; any sum or
         * comparison needs parsing by the caller, and the fields are not checked against each
         * other.
         */
        private String order_total;
        private String subtotal;
        /**
         * rate and payment_rate are two independent fields with their own accessors.
         */
        private String rate;
        private String shipping_fee;
        private String coupon_discount;
        private String extra_discount;
        private String payment_discount;
        private String payment_rate;
        private String actual_pay_amount;
        /**
         * Null until setBilling_address is called, so readers of getBilling_address must expect
         * null.
         */
        private BillAddress billing_address;
        private String order_id;

        /**
         * Returns the stored text unchanged; no total is derived from the other amounts.
         */
        public String getActual_pay_amount() {
            return actual_pay_amount;
        }

        public BillAddress getBilling_address() {
            return billing_address;
        }

        public String getCoupon_discount() {
            return coupon_discount;
        }

        public String getExtra_discount() {
            return extra_discount;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getPayment_discount() {
            return payment_discount;
        }

        public String getPayment_rate() {
            return payment_rate;
        }

        public String getRate() {
            return rate;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getSubtotal() {
            return subtotal;
        }

        /**
         * Setters in DataBean accept any string, including null or empty, without validation.
         */
        public void setActual_pay_amount(String actual_pay_amount) {
            this.actual_pay_amount = actual_pay_amount;
        }

        /**
         * Stores the BillAddress reference as given, so later changes to that object show through
         * getBilling_address.
         */
        public void setBilling_address(BillAddress billing_address) {
            this.billing_address = billing_address;
        }

        public void setCoupon_discount(String coupon_discount) {
            this.coupon_discount = coupon_discount;
        }

        public void setExtra_discount(String extra_discount) {
            this.extra_discount = extra_discount;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrder_total(String order_total) {
            this.order_total = order_total;
        }

        public void setPayment_discount(String payment_discount) {
            this.payment_discount = payment_discount;
        }

        public void setPayment_rate(String payment_rate) {
            this.payment_rate = payment_rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        /**
         * Billing details for the order, kept as flat strings: name and phone first, then card
         * fields, then the postal parts.
         */
        public static class BillAddress {
            private String billfirstname;
            private String billlastname;
            private String billphone;
            /**
             * area_code is held apart from billphone; the two are never joined here.
             */
            private String area_code;
            /**
             * Card number, cvv and exp_date are stored as given, with no format check.
             */
            private String cardnum;
            private String cvv;
            private String exp_date;

            /**
             * Postal code, country, province, city and street line are separate fields with no
             * combined form.
             */
            private String billpost;
            private String billcountry;
            private String billprovince;
            private String billcity;
            private String billaddress;

            /**
             * Each getter below returns its field as last set, or null if never set.
             */
            public String getArea_code() {
                return area_code;
            }

            public String getBilladdress() {
                return billaddress;
            }

            public String getBillcity() {
                return billcity;
            }

            public String getBillcountry() {
                return billcountry;
            }

            public String getBillfirstname() {
                return billfirstname;
            }

            public String getBilllastname() {
                return billlastname;
            }

            public String getBillphone() {
                return billphone;
            }

            public String getBillpost() {
                return billpost;
            }

            public String getBillprovince() {
                return billprovince;
            }

            public String getCardnum() {
                return cardnum;
            }

            public String getCvv() {
                return cvv;
            }

            public String getExp_date() {
                return exp_date;
            }

            /**
             * Each setter below replaces one field and leaves the rest unchanged.
             */
            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            public void setBilladdress(String billaddress) {
                this.billaddress = billaddress;
            }

            public void setBillcity(String billcity) {
                this.billcity = billcity;
            }

            public void setBillcountry(String billcountry) {
                this.billcountry = billcountry;
            }

            public void setBillfirstname(String billfirstname) {
                this.billfirstname = billfirstname;
            }

            public void setBilllastname(String billlastname) {
                this.billlastname = billlastname;
            }

            public void setBillphone(String billphone) {
                this.billphone = billphone;
            }

            public void setBillpost(String billpost) {
                this.billpost = billpost;
            }

            public void setBillprovince(String billprovince) {
                this.billprovince = billprovince;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
            }

            public void setCvv(String cvv) {
                this.cvv = cvv;
            }

            public void setExp_date(String exp_date) {
                this.exp_date = exp_date;
            }
        }
    }
}
