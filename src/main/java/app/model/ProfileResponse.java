/*
 * Gson model of the user's profile. Its data part is Serializable and has setters for the editable
 * fields, so a copy can be passed between screens and edited there.
 */
package app.model;

import java.io.Serializable;

/**
 * The signed-in user's profile; profile is the avatar URL, profile_id the uploaded file behind it.
 */
public class ProfileResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so Java derives it from the class shape, and adding or
     * removing a field changes it.
     */
    public static class DataBean implements Serializable {
        /**
         * id has no setter, so edits keep the account's id.
         */
        private String id;
        private String first_name;
        private String last_name;
        private String email;
        private String phone;
        private String sex;
        /**
         * profile has no setter. setProfile_id changes only profile_id, so this URL still points
         * at the earlier picture until the profile is read again.
         */
        private String profile;
        private String profile_id;

        public String getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getProfile() {
            return profile;
        }

        public String getProfile_id() {
            return profile_id;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setProfile_id(String profile_id) {
            this.profile_id = profile_id;
        }
    }
}
