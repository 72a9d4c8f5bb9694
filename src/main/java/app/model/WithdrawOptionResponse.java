/*
 * Gson model of the withdrawal accounts in a top-level data array. Each item is Serializable, so
 * it can travel in an Intent or Bundle, and the same item type also serves the option list.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's withdrawal accounts.
 */
public class WithdrawOptionResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Integer fields read as null, not 0, when the key is missing.
         */
        private Integer id;
        private String name;
        private String account;
        /**
         * Kept as text, so callers must compare its string form.
         */
        private String is_default;
        private String localurl;
        /**
         * Declared as Number so that whole and decimal rates both parse; convert it with intValue
         * or doubleValue.
         */
        private Number rate;
        private Integer withdrawal_option_id;
        private String recipient_name;
        private String address;
        private String other_info;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getLocalurl() {
            return localurl;
        }

        public Number getRate() {
            return rate;
        }

        public Integer getWithdrawal_option_id() {
            return withdrawal_option_id;
        }

        public String getRecipient_name() {
            return recipient_name;
        }

        public String getAddress() {
            return address;
        }

        public String getOther_info() {
            return other_info;
        }
    }
}
