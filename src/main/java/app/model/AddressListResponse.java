/*
 * Response model whose data field carries a list of saved addresses, each an AddresslistBean that
 * can travel through an Android Parcel. Several accessors use names that differ from the fields
 * they touch; for example, getContact_number reads phone and getProvince_id reads state_id.
 * writeToParcel and the Parcel constructor must keep the same field order, and each nullable
 * Integer is written as a presence byte, followed by the int only when it is present.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressListResponse extends BaseResponse {

    /**
     * Holds the address list under the name data; getAddresslist and setAddresslist are its
     * accessors.
     */
    private List<AddresslistBean> data;

    public List<AddresslistBean> getAddresslist() {
        return data;
    }

    public void setAddresslist(List<AddresslistBean> addresslist) {
        this.data = addresslist;
    }

    /**
     * One address record. The parcel methods below copy every field, including delete_time, which
     * has no getter or setter.
     */
    public static class AddresslistBean implements Parcelable {

        private Integer id;
        private String first_name;
        private String last_name;
        private String country_name;
        private String state_name;
        private String city;
        private String address;
        private String post_code;
        private String phone;
        private String is_default;
        private Integer country_id;
        private Integer state_id;
        private String country_code;
        private String state_code;
        private String area_code;
        private Integer delete_time;

        public String getArea_code() {
            return area_code;
        }

        public String getCity() {
            return city;
        }

        /**
         * The contact number lives in phone, so getContact_number and setContact_number both work
         * on that field.
         */
        public String getContact_number() {
            return phone;
        }

        /**
         * Reads country_name, the same field that setCountry writes.
         */
        public String getCountry() {
            return country_name;
        }

        public String getCountry_code() {
            return country_code;
        }

        public Integer getCountry_id() {
            return country_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public Integer getId() {
            return id;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getPost_code() {
            return post_code;
        }

        /**
         * The province id is kept in state_id, which the parcel methods write as the third
         * nullable int.
         */
        public Integer getProvince_id() {
            return state_id;
        }

        /**
         * Reads state_name, which setRegion_state writes.
         */
        public String getRegion_state() {
            return state_name;
        }

        public String getState_code() {
            return state_code;
        }

        /**
         * The street address is stored in the field named address.
         */
        public String getStreet_address() {
            return address;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setContact_number(String contact_number) {
            this.phone = contact_number;
        }

        public void setCountry(String country) {
            this.country_name = country;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setCountry_id(Integer country_id) {
            this.country_id = country_id;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }


        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setPost_code(String post_code) {
            this.post_code = post_code;
        }

        public void setProvince_id(Integer province_id) {
            this.state_id = province_id;
        }

        public void setRegion_state(String region_state) {
            this.state_name = region_state;
        }

        public void setState_code(String state_code) {
            this.state_code = state_code;
        }

        public void setStreet_address(String street_address) {
            this.address = street_address;
        }

        @Override
        public int describeContents() {
            // Returns zero because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each nullable Integer goes out as a marker byte: 0 for null, or 1 followed by the
            // int. For example, id = 7 writes 1 and then 7, while id = null writes only 0.
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.id);
            }
            // Strings are written directly because writeString accepts null and the matching
            // readString returns it.
            dest.writeString(this.first_name);
            dest.writeString(this.last_name);
            // country_id and then state_id follow the two name strings; the constructor reads them
            // in the same positions.
            if (country_id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.country_id);
            }
            if (state_id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.state_id);
            }
            dest.writeString(this.country_name);
            dest.writeString(this.state_name);
            dest.writeString(this.city);
            dest.writeString(this.address);
            dest.writeString(this.post_code);
            dest.writeString(this.phone);
            dest.writeString(this.is_default);
            dest.writeString(this.country_code);
            dest.writeString(this.state_code);
            dest.writeString(this.area_code);
            // delete_time is written last, so it must also be read last.
            if (delete_time == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.delete_time);
            }
        }

        /**
         * Reads back in exactly the order writeToParcel wrote: id, first and last name,
         * country_id, state_id, the ten remaining strings, and then delete_time. Moving any step
         * on either side shifts every value read after it.
         */
        protected AddresslistBean(Parcel in) {
            // A zero marker means the value was null and no int follows it.
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readInt();
            }
            this.first_name = in.readString();
            this.last_name = in.readString();
            if (in.readByte() == 0) {
                country_id = null;
            } else {
                country_id = in.readInt();
            }
            if (in.readByte() == 0) {
                state_id = null;
            } else {
                state_id = in.readInt();
            }
            this.country_name = in.readString();
            this.state_name = in.readString();
            this.city = in.readString();
            this.address = in.readString();
            this.post_code = in.readString();
            this.phone = in.readString();
            this.is_default = in.readString();
            this.country_code = in.readString();
            this.state_code = in.readString();
            this.area_code = in.readString();
            if (in.readByte() == 0) {
                delete_time = null;
            } else {
                delete_time = in.readInt();
            }
        }

        /**
         * Android uses this to rebuild beans from a parcel and to allocate typed arrays of them.
         */
        public static final Creator<AddresslistBean> CREATOR = new Creator<AddresslistBean>() {
            @Override
            public AddresslistBean createFromParcel(Parcel source) {
                return new AddresslistBean(source);
            }

            @Override
            public AddresslistBean[] newArray(int size) {
                return new AddresslistBean[size];
            }
        };
    }
}
