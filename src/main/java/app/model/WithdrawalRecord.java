/*
 * Describes one withdrawal as a flat record. Amounts are boxed Floats; timestamps, receipt,
 * account and recipient details are Strings; and the status is a numeric code. Every member is a
 * plain getter or setter, with no derived values.
 */
package app.model;

public class WithdrawalRecord {
    private String account;
    private String address;
    /**
     * Float, not float, so each amount may be null, and unboxing a null into a float throws
     * NullPointerException.
     */
    private Float amount;
    private Float commission;
    private String created_at;
    /**
     * Stored as given, not computed from amount and commission, so the three values can disagree
     * if they are set separately.
     */
    private Float final_amount;
    private String other_info;
    private String processing_time;
    private String receipt;
    private String recipient_name;
    /**
     * Boxed Integer code with no label field beside it; it is null when absent.
     */
    private Integer status;

    /**
     * Reads withdraw_option_name, which is declared further down. Java lets methods use a field
     * regardless of where the field is declared.
     */
    public String getWithdraw_option_name() {
        return withdraw_option_name;
    }

    public void setWithdraw_option_name(String withdraw_option_name) {
        this.withdraw_option_name = withdraw_option_name;
    }

    /**
     * Declared after its accessors; the position has no effect, and it starts as null like the
     * other reference fields.
     */
    private String withdraw_option_name;


    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public Float getAmount() {
        return amount;
    }

    public Float getCommission() {
        return commission;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Float getFinal_amount() {
        return final_amount;
    }

    public String getOther_info() {
        return other_info;
    }

    public String getProcessing_time() {
        return processing_time;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setCommission(Float commission) {
        this.commission = commission;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFinal_amount(Float final_amount) {
        this.final_amount = final_amount;
    }

    public void setOther_info(String other_info) {
        this.other_info = other_info;
    }

    public void setProcessing_time(String processing_time) {
        this.processing_time = processing_time;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
