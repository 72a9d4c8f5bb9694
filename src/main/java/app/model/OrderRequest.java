/*
 * Collects the parameters of an order request: the checkout type, a single product with quantity
 * and specs or a list of items, and the payment, address, delivery, coupon, comment, wallet amount
 * and billing address choices. Most id fields start as "0", and others as empty strings or 0, so
 * an unset value reads back as that default rather than null. The class is Serializable, so the
 * whole request can go through Java serialization.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization reaches every non-transient field, so the specs element type and
 * BillingAddressBean must be Serializable too, or writeObject throws NotSerializableException;
 * ItemsBean already implements it.
 */
public class OrderRequest implements Serializable {
    private String checkout_type;
    private String product_id;
    /**
     * number and transfer_id are boxed Integers that start at 0; they become null only if a setter
     * is given null.
     */
    private Integer number = 0;
    private List<ProductSpecification.SpecificationsBean> specs;
    /**
     * These ids are strings defaulting to "0"; passing null to a setter replaces that default.
     */
    private String pay_id = "0";
    private String address_id = "0";
    private String delivery_id = "0";
    private String order_id = "0";
    /**
     * Null until setItems is called; product_id, checkout_type, domain, user_comments,
     * wallet_pay_amount and billing_address also start null.
     */
    private List<ItemsBean> items;
    private String user_comments;
    private String coupon_record_id = "0";
    private String domain;
    private String source_url = "";
    private String popularize_code = "";
    private Integer transfer_id = 0;
    /**
     * Kept as a string; this class neither parses nor checks the amount.
     */
    private String wallet_pay_amount;
    private OrderDetail.DataBean.BillingAddressBean billing_address;

    public String getAddress_id() {
        return address_id;
    }

    public OrderDetail.DataBean.BillingAddressBean getBilling_address() {
        return billing_address;
    }

    public String getCheckout_type() {
        return checkout_type;
    }

    public String getCoupon_record_id() {
        return coupon_record_id;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getDomain() {
        return domain;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public Integer getNumber() {
        return number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPopularize_code() {
        return popularize_code;
    }

    public String getProduct_id() {
        return product_id;
    }

    public List<ProductSpecification.SpecificationsBean> getSpecs() {
        return specs;
    }

    public Integer getTransfer_id() {
        return transfer_id;
    }

    public String getUser_comments() {
        return user_comments;
    }

    public String getWallet_pay_amount() {
        return wallet_pay_amount;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setBilling_address(OrderDetail.DataBean.BillingAddressBean billing_address) {
        this.billing_address = billing_address;
    }

    public void setCheckout_type(String checkout_type) {
        this.checkout_type = checkout_type;
    }

    public void setCoupon_record_id(String coupon_record_id) {
        this.coupon_record_id = coupon_record_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPopularize_code(String popularize_code) {
        this.popularize_code = popularize_code;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSpecs(List<ProductSpecification.SpecificationsBean> specs) {
        this.specs = specs;
    }

    public void setTransfer_id(Integer transfer_id) {
        this.transfer_id = transfer_id;
    }

    public void setUser_comments(String user_comments) {
        this.user_comments = user_comments;
    }

    public void setWallet_pay_amount(String wallet_pay_amount) {
        this.wallet_pay_amount = wallet_pay_amount;
    }

    /**
     * One line item with a sku id, a cart id and a quantity as a string; it is Serializable, so
     * the items list can be serialized with the request.
     */
    public static class ItemsBean implements Serializable{
        private String sku_id;
        private int cart_id;
        private String quantity;

        public int getCart_id() {
            return cart_id;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        /**
         * Leaves cart_id at 0, the int default.
         */
        public ItemsBean(String sku_id, String quantity) {
            this.sku_id = sku_id;
            this.quantity = quantity;
        }

        public ItemsBean(String sku_id, int cart_id, String quantity) {
            this.sku_id = sku_id;
            this.cart_id = cart_id;
            this.quantity = quantity;
        }
    }



}
