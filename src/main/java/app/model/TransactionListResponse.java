/*
 * Models one page of transaction records. TransactionListResponse adds a list of DataBean rows to
 * whatever PageInfo supplies, and each DataBean is a flat record of one transaction. Amounts,
 * dates and labels are kept as Strings exactly as given, while id, status, order status and type
 * are boxed Integers. No method computes or checks anything; getters return the stored reference
 * and setters overwrite it.
 */
package app.model;

import java.util.List;

public class TransactionListResponse extends PageInfo{
    /**
     * Null until setData runs. The list is stored and returned by reference, so changes made
     * through getData() are seen by everything holding the same list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Row type with one getter and one setter per field and no validation.
     */
    public static class DataBean {

        private String account;
        /**
         * Monetary values such as amount, commission, final_amount and the cash-back totals are
         * Strings, so arithmetic needs parsing first, and a value that cannot be parsed only fails
         * at that point.
         */
        private String amount;
        private String amount_symbol;
        private String cash_back_amount;
        private String commission;
        /**
         * Raw timestamp text; no date parsing or time-zone handling happens in this class.
         */
        private String created_at;
        private String currency;
        private String desc;
        private String final_amount;
        /**
         * Integer rather than int, so an absent value stays null. Unboxing it, for example in a
         * switch or an assignment to int, throws NullPointerException.
         */
        private Integer id;
        private String name;
        private String order_number;
        /**
         * Numeric code stored separately from order_status_text; nothing links the two, so setting
         * one leaves the other unchanged.
         */
        private Integer order_status;
        private String order_status_text;
        private String remaining_cash_back_amount;
        /**
         * Same pattern as order_status: status and status_label are independent fields that can
         * disagree if only one is updated.
         */
        private Integer status;
        private String status_label;
        private String total_cash_back_amount;
        private String transaction_amount;
        /**
         * Numeric type code, paired by name only with type_label.
         */
        private Integer type;
        private String type_label;

        public String getAccount() {
            return account;
        }

        public String getAmount() {
            return amount;
        }

        public String getAmount_symbol() {
            return amount_symbol;
        }

        public String getCash_back_amount() {
            return cash_back_amount;
        }

        public String getCommission() {
            return commission;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDesc() {
            return desc;
        }

        public String getFinal_amount() {
            return final_amount;
        }

        /**
         * Returns the boxed id, which may be null. Compare ids with equals rather than ==, because
         * == on Integer compares references and only agrees reliably inside the cached range -128
         * to 127.
         */
        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrder_number() {
            return order_number;
        }

        public Integer getOrder_status() {
            return order_status;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public String getRemaining_cash_back_amount() {
            return remaining_cash_back_amount;
        }

        public Integer getStatus() {
            return status;
        }

        public String getStatus_label() {
            return status_label;
        }

        public String getTotal_cash_back_amount() {
            return total_cash_back_amount;
        }

        public String getTransaction_amount() {
            return transaction_amount;
        }

        public Integer getType() {
            return type;
        }

        public String getType_label() {
            return type_label;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmount_symbol(String amount_symbol) {
            this.amount_symbol = amount_symbol;
        }

        public void setCash_back_amount(String cash_back_amount) {
            this.cash_back_amount = cash_back_amount;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFinal_amount(String final_amount) {
            this.final_amount = final_amount;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrder_status(Integer order_status) {
            this.order_status = order_status;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public void setRemaining_cash_back_amount(String remaining_cash_back_amount) {
            this.remaining_cash_back_amount = remaining_cash_back_amount;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStatus_label(String status_label) {
            this.status_label = status_label;
        }

        public void setTotal_cash_back_amount(String total_cash_back_amount) {
            this.total_cash_back_amount = total_cash_back_amount;
        }

        public void setTransaction_amount(String transaction_amount) {
            this.transaction_amount = transaction_amount;
        }

        /**
         * Updates only the code; type_label keeps its previous text until setType_label is called.
         */
        public void setType(Integer type) {
            this.type = type;
        }

        public void setType_label(String type_label) {
            this.type_label = type_label;
        }
    }
}
