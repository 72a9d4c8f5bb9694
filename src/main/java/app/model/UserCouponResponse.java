/*
 * Models a response whose data holds the user's coupons. Each coupon can be written to and rebuilt
 * from an Android Parcel, and writeToParcel and the Parcel constructor must handle the same fields
 * in the same order: a presence byte and an int for coupon_id, ten strings, then start_time_L as a
 * value. Some getters derive their result instead of returning a field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Unlike the coupon entries, neither this response nor its DataBean is Parcelable.
 */
public class UserCouponResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<UserCouponsListBean> data;

        public List<UserCouponsListBean> getData() {
            return data;
        }

        public void setData(List<UserCouponsListBean> data) {
            this.data = data;
        }

        public static class UserCouponsListBean implements Parcelable {
            private Integer coupon_id;
            private String coupon_name;
            /**
             * setExpiration_date stores this value and the Parcel carries it, while
             * getExpiration_date derives its text from start_time and end_time.
             */
            private String expiration_date;
            private String price;
            private String explain;
            private String use_status;
            private String expired;
            private String start_time;
            private String end_time;
            private String coupon_type;
            /**
             * Written to the Parcel after coupon_type, so it survives a round trip.
             */
            private Long start_time_L;
            private String canuse_ids;

            /**
             * No-argument constructor that leaves every field null.
             */
            public UserCouponsListBean() {
            }

            public String getCanuse_ids() {
                return canuse_ids;
            }

            public Integer getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getExpiration_date() {
                // Joins start_time and end_time with " - ", so start "A" and end "B" give "A - B";
                // a null side appears as the text "null".
                return start_time + " - " + end_time;
            }

            public String getExpired() {
                return expired;
            }

            public String getExplain() {
                return explain;
            }

            public String getPrice() {
                return price;
            }

            public String getStart_time() {
                return start_time;
            }

            public Long getStart_time_L() {
                return start_time_L;
            }

            public String getUse_status() {
                // Inverts the stored status: "1" reads as "0", and any other value, including "0",
                // reads as "1". use_status must be non-null before this is called, because equals
                // is called on it.
                return (use_status.equals("1") ? "0" : "1");
            }

            public void setCanuse_ids(String canuse_ids) {
                this.canuse_ids = canuse_ids;
            }

            public void setCoupon_id(Integer coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setExpiration_date(String expiration_date) {
                this.expiration_date = expiration_date;
            }

            public void setExpired(String expired) {
                this.expired = expired;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStart_time_L(Long start_time_L) {
                this.start_time_L = start_time_L;
            }

            public void setUse_status(String use_status) {
                this.use_status = use_status;
            }

            /**
             * Rebuilds single coupons and arrays of them from a Parcel, for example when a list of
             * coupons is read back with createTypedArrayList.
             */
            public static final Creator<UserCouponsListBean> CREATOR = new Creator<UserCouponsListBean>() {
                @Override
                public UserCouponsListBean createFromParcel(Parcel in) {
                    return new UserCouponsListBean(in);
                }

                @Override
                public UserCouponsListBean[] newArray(int size) {
                    return new UserCouponsListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // coupon_id may be null, which writeInt cannot carry, so a leading byte of 0 marks
                // null and a 1 means an int follows.
                if (coupon_id == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.coupon_id);
                }
                dest.writeString(this.coupon_name);
                dest.writeString(this.expiration_date);
                dest.writeString(this.start_time);
                dest.writeString(this.end_time);
                dest.writeString(this.price);
                dest.writeString(this.explain);
                dest.writeString(this.use_status);
                dest.writeString(this.expired);
                dest.writeString(this.canuse_ids);
                dest.writeString(this.coupon_type);
                // writeValue writes a type tag before the Long, so a null value also survives and
                // readValue restores it.
                dest.writeValue(this.start_time_L);
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
             * reordering a field in one place without the other misaligns every later read.
             */
            protected UserCouponsListBean(Parcel in) {
                if (in.readByte() == 0) {
                    coupon_id = null;
                } else {
                    coupon_id = in.readInt();
                }
                coupon_name = in.readString();
                expiration_date = in.readString();
                start_time = in.readString();
                end_time = in.readString();
                price = in.readString();
                explain = in.readString();
                use_status = in.readString();
                expired = in.readString();
                canuse_ids = in.readString();
                coupon_type = in.readString();
                // readValue needs a class loader, so one is passed here; the cast back to Long
                // holds because writeValue recorded either a Long or null.
                start_time_L = (Long) in.readValue(Long.class.getClassLoader());
            }
        }
    }
}
