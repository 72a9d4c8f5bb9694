/*
 * Binds each saved address to a card row and wires its three tap targets: the icon deletes through
 * ApiClient with an AddressDeleteCallback, the badge opens AddressEditActivity with the address as
 * an extra, and the whole row picks the address when the list activity is in choice mode. The rows
 * come from the activity's own addresses list, which AddressDeleteCallback edits after a delete
 * succeeds.
 */
package app.ui;

import app.binding.CardItemBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.model.AddressListResponse;

import adapters.BaseRecyclerAdapter;

import app.api.ApiClient;

import org.greenrobot.eventbus.EventBus;

import app.model.wrapper.AddressListWrapper;

class AddressAdapter extends BaseRecyclerAdapter<AddressListResponse.AddresslistBean, CardItemBinding> {
    final AddressListActivity activity;

    AddressAdapter(AddressListActivity activity, Context context, List<AddressListResponse.AddresslistBean> pageList) {
        super(context, pageList);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CardItemBinding binding, AddressListResponse.AddresslistBean item, int position) {
        // The subtitle reads street, city, post code, region and country, joined by ", ".
        StringBuilder builder = new StringBuilder();
        builder.append(item.getStreet_address());
        builder.append(", " + item.getCity());
        builder.append(", " + item.getPost_code());
        builder.append(", " + item.getRegion_state());
        builder.append(", " + item.getCountry());

        binding.subtitle.setText(builder.toString());

        StringBuilder builder2 = new StringBuilder();
        builder2.append(item.getFirst_name());
        builder2.append(" " + item.getLast_name());
        builder2.append(" " + item.getArea_code());
        // No separator goes between area code and number, so area code "44" and number "123" give
        // "44123".
        builder2.append("" + item.getContact_number());

        binding.price.setText(builder2.toString());
        // The default marker shows only for the string "1"; a null flag hides it, since the
        // literal is compared first.
        binding.title.setVisibility("1".equals(item.getIs_default()) ? View.VISIBLE : View.GONE);

        // The position from bind time is passed on, and AddressDeleteCallback reads the address at
        // that index of the activity's list when it is built.
        binding.icon.setOnClickListener(v -> deleteAddress(item, position, v));

        binding.badge.setOnClickListener(v -> editAddress(item, v));

        binding.getRoot().setOnClickListener(v -> selectAddress(item, v));
    }

    private void deleteAddress(AddressListResponse.AddresslistBean item, int position, View v) {
        // Delete
        ApiClient.getInstance().deleteAddress(context, item, new AddressDeleteCallback(this, position));
    }

    private void editAddress(AddressListResponse.AddresslistBean item, View v) {
        Intent starter = new Intent(context, AddressEditActivity.class);
        starter.putExtra("address", item);
        activity.startActivity(starter);
    }

    /**
     * A tap does something only in mode 1: the chosen address is posted on the default EventBus
     * inside an AddressListWrapper, and then the activity closes.
     */
    private void selectAddress(AddressListResponse.AddresslistBean item, View v) {
        if (AddressListActivity.getMode(activity) == 1) {
            EventBus.getDefault().post(new AddressListWrapper(true, item));
            activity.finishSelf();
        }
    }

    @Override
    protected CardItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return CardItemBinding.inflate(inflater, parent, false);
    }
}
