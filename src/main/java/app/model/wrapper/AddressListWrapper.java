/*
 * Holds one address-list entry together with a selection flag, both set at construction;
 * isFromChoice returns that flag, and nothing here changes either value afterwards.
 */
package app.model.wrapper;

import app.model.AddressListResponse;

public class AddressListWrapper {

    private boolean selected;
    private AddressListResponse.AddresslistBean addressList;

    public AddressListWrapper(boolean selected, AddressListResponse.AddresslistBean addressListBean) {
        this.selected = selected;
        this.addressList = addressListBean;
    }

    public AddressListResponse.AddresslistBean getAddress() {
        return addressList;
    }

    public boolean isFromChoice() {
        return selected;
    }
}
