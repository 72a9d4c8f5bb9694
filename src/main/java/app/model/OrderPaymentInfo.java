/*
 * Bundles the identifiers a payment step needs: order, payment and transfer ids set at
 * construction, plus a wallet amount and billing address added later by setters.
 */
package app.model;

import java.io.Serializable;

public class OrderPaymentInfo implements Serializable {
    private String order_id;
    private String pay_id;
    private String transfer_id;
    /**
     * Kept as text; nothing here parses it.
     */
    private String wallet_pay_amount;
    /**
     * Must hold a serializable object when this instance is serialized, since the field is not
     * transient; null is fine.
     */
    private OrderDetail.DataBean.BillingAddressBean billing_address;

    /**
     * wallet_pay_amount and billing_address stay null until their setters run.
     */
    public OrderPaymentInfo(String order_id, String pay_id, String transfer_id) {
        this.order_id = order_id;
        this.pay_id = pay_id;
        this.transfer_id = transfer_id;
    }

    public OrderDetail.DataBean.BillingAddressBean getBilling_address() {
        return billing_address;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getTransfer_id() {
        return transfer_id;
    }

    public String getWallet_pay_amount() {
        return wallet_pay_amount;
    }

    public void setBilling_address(OrderDetail.DataBean.BillingAddressBean billing_address) {
        this.billing_address = billing_address;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setTransfer_id(String transfer_id) {
        this.transfer_id = transfer_id;
    }

    public void setWallet_pay_amount(String wallet_pay_amount) {
        this.wallet_pay_amount = wallet_pay_amount;
    }
}
