package app.model;

import java.util.List;

/**
 * The user's withdrawal accounts.
 */
public class WithdrawOptionResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private Integer id;
        private String name;
        private String account;
        private String is_default;
        private String localurl;
        private Number rate;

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
    }
}
