/*
 * Models a response whose data holds a list of available coupons, each with an id, name, validity
 * period, price, explanation, expiry text and a received code. Several getters and setters use
 * names other than the fields they touch, so code working through the accessors sees different
 * keys than the fields.
 */
package app.model;

import java.util.List;

public class AvailableCouponResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored in a field named data but read and written through getCoupon_list and
         * setCoupon_list.
         */
        private List<CouponListBean> data;

        public List<CouponListBean> getCoupon_list() {
            return data;
        }

        public void setCoupon_list(List<CouponListBean> data) {
            this.data = data;
        }

        public static class CouponListBean {

            private Integer coupon_id;
            private String coupon_name;
            //起止日期
            private String period_of_validity;
            private String price;
            private String explain;
            private String expired;
            //是否领取
            private Integer is_receive;

            /**
             * Returns the explain field; setComment writes the same field.
             */
            public String getComment() {
                return explain;
            }

            public Integer getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            /**
             * Returns period_of_validity, so the expiration date and the validity period are one
             * value.
             */
            public String getExpiration_date() {
                return period_of_validity;
            }

            public String getExpired() {
                return expired;
            }

            /**
             * Inverts the stored code: 0 reads as true, and any other value, such as 1, reads as
             * false. The field is unboxed here, so it must be set before this is called.
             */
            public Boolean getIs_receive() {
                return is_receive == 0;
            }

            public String getPrice() {
                return price;
            }

            public void setComment(String comment) {
                this.explain = comment;
            }

            public void setCoupon_id(Integer coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public void setExpiration_date(String expiration_date) {
                this.period_of_validity = expiration_date;
            }

            public void setExpired(String expired) {
                this.expired = expired;
            }

            /**
             * Uses the getter's encoding: true is stored as 0 and false as 1, so
             * setIs_receive(true) followed by getIs_receive() gives true. The argument is unboxed
             * and must not be null.
             */
            public void setIs_receive(Boolean is_receive) {
                this.is_receive = is_receive ? 0 : 1;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
