/*
 * Describes the payment methods on offer: a list of PaylistBean entries, each with its own list of
 * ChildrenBean accounts, a selected flag and a selected_child value. Several accessors use names
 * that differ from their fields, so getId, getPay_icon, getPay_identification, getAccount,
 * getImage and getWid each read a differently named field.
 */
package app.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PaymentListResponse extends BaseResponse {

    /**
     * PAY1 to PAY10 hold the strings "1" through "10"; pay_id in PaylistBean is an Integer, so
     * matching it against these needs a conversion.
     */
    public final static String PAY1 = "1";
    public final static String PAY2 = "2";
    public final static String PAY3 = "3";
    public final static String PAY4 = "4";
    public final static String PAY5 = "5";
    public final static String PAY6 = "6";
    public final static String PAY7 = "7";
    public final static String PAY8 = "8";
    public final static String PAY9 = "9";
    public final static String PAY10 = "10";

    /**
     * SOURCE retention drops this annotation at compile time, and it declares no members, so it
     * has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PAY_TYPE {

    }

    /**
     * Reached through getPaylist and setPaylist; null until set.
     */
    private List<PaylistBean> pay_method;

    public List<PaylistBean> getPaylist() {
        return pay_method;
    }

    public void setPaylist(List<PaylistBean> pay_method) {
        this.pay_method = pay_method;
    }

    public static class PaylistBean {
        private Integer pay_id;
        private String domain;
        private String intrduction;
        private Integer is_bill;
        private String logo;
        private String mark;
        private String name;
        private String rate;
        private List<ChildrenBean> accounts;
        private boolean selected = false;
        /**
         * Starts at 0 but is an Integer, so setSelected_child(null) makes getSelected_child return
         * null.
         */
        private Integer selected_child = 0;

        public List<ChildrenBean> getAccounts() {
            return accounts;
        }

        public String getDomain() {
            return domain;
        }

        public Integer getId() {
            return pay_id;
        }

        public String getIntrduction() {
            return intrduction;
        }

        /**
         * True only when is_bill is non-null and equals 1; null, 0 or any other value gives false,
         * and the null check comes first so unboxing cannot throw.
         */
        public boolean isBill() {
            return is_bill != null && is_bill == 1;
        }

        public String getName() {
            return name;
        }

        public String getPay_icon() {
            return logo;
        }

        public String getPay_identification() {
            return mark;
        }

        public String getRate() {
            return rate;
        }

        public Integer getSelected_child() {
            return selected_child;
        }

        public void setAccounts(List<ChildrenBean> accounts) {
            this.accounts = accounts;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setId(Integer pay_id) {
            this.pay_id = pay_id;
        }

        public void setIntrduction(String intrduction) {
            this.intrduction = intrduction;
        }

        /**
         * Takes a boolean but stores 1 or 0, so isBill returns the same boolean afterwards.
         */
        public void setIs_bill(boolean is_bill) {
            this.is_bill = is_bill ? 1 : 0;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay_icon(String pay_icon) {
            this.logo = pay_icon;
        }

        public void setPay_identification(String pay_identification) {
            this.mark = pay_identification;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        /**
         * Only this entry's flag changes; other entries and the child accounts keep theirs.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected_child(Integer selected_child) {
            this.selected_child = selected_child;
        }

        /**
         * One account under a payment method; getAccount and getImage read name and logo, and
         * getWid reads id, which starts at 0.
         */
        public static class ChildrenBean {
            /**
             * name : 账号名称
             * logo : 图标地址连接
             */
            private Integer id = 0;
            private String name;
            private String logo;
            private boolean selected = false;

            public String getAccount() {
                return name;
            }

            public String getImage() {
                return logo;
            }

            public Integer getWid() {
                return id;
            }

            public void setAccount(String name) {
                this.name = name;
            }

            public void setImage(String logo) {
                this.logo = logo;
            }

            public void setWid(Integer id) {
                this.id = id;
            }

            /**
             * Flag set per account; nothing here clears it on sibling accounts.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}
