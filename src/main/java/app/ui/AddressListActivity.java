/*
 * Lists the user's saved addresses and lets them add, edit or delete one, or pick one when opened
 * with from set to "choice". setupList hands the addresses list to AddressAdapter, which reads it
 * and lets AddressDeleteCallback edit it in place. loadData refills that same list on each
 * onResume, so changes made in AddressEditActivity show on return.
 */
package app.ui;

import bindings.ActivityAddressListBinding;
import bindings.FooterAddAddressBinding;
import app.binding.CardItemBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.model.AddressListResponse;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;

import app.api.ApiClient;
import app.api.ListCallback;

public class AddressListActivity extends BaseActivity<ActivityAddressListBinding> {
    private BaseRecyclerAdapter<AddressListResponse.AddresslistBean, CardItemBinding> adapter;

    /**
     * Shared with AddressAdapter and AddressDeleteCallback through getAddresses. It is cleared and
     * refilled rather than replaced, so the adapter keeps seeing the live list.
     */
    private List<AddressListResponse.AddresslistBean> addresses = new ArrayList<>();

    private void setupList() {
        adapter = new AddressAdapter(AddressListActivity.this, context, addresses);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The address adapter is wrapped so an extra row can be attached around it; data changes
        // are still notified on the inner adapter.
        binding.recyclerView.setAdapter(new HeaderFooterAdapter(adapter));

        FooterAddAddressBinding addAddressBinding = FooterAddAddressBinding.inflate(getLayoutInflater(), binding.recyclerView, false);

        addAddressBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add row opens the edit screen with no address extra.
                startPage(AddressEditActivity.class);
            }
        });

        HeaderFooterUtil.attachHeaderView(binding.recyclerView, addAddressBinding.getRoot());
    }

    public static void start(Context context, String from) {
        Intent starter = new Intent(context, AddressListActivity.class);
        starter.putExtra("from", from);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Only the exact value "choice" switches to mode 1. Any other value, or no extra at all,
        // leaves mode 0, where row taps do nothing.
        if (intent.hasExtra("from") && intent.getStringExtra("from").equals("choice")) {
            mode = 1;
        }
    }

    @Override
    protected void initView() {
        setupList();
    }

    /**
     * Index of the first address flagged as default, or -1 until a list containing one arrives.
     */
    private int selectedPosition = -1;

    private int mode = 0;

    @Override
    protected void loadData() {
        super.loadData();

        ApiClient.getInstance().getAddressList(context, new ListCallback<AddressListResponse>() {
            @Override
            public void onSuccess(AddressListResponse data) {
                if (data == null) {
                    return;
                }

                // A null reply or a null list leaves the current rows as they are.
                if (data.getAddresslist() == null) {
                    return;
                }

                addresses.clear();
                addresses.addAll(data.getAddresslist());
                adapter.notifyDataSetChanged();

                // Records the first address marked default as "1"; an address with a null flag
                // is skipped.
                for (int i = 0; i < addresses.size(); i++) {
                    String is_default = addresses.get(i).getIs_default();

                    if ("1".equals(is_default)) {
                        selectedPosition = i;
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on each resume, so the list is fetched again after returning from the edit
        // screen.
        loadData();
    }

    @Override
    protected ActivityAddressListBinding createBinding() {
        return ActivityAddressListBinding.inflate(getLayoutInflater());
    }

    static List<AddressListResponse.AddresslistBean> getAddresses(AddressListActivity activity) {
        return activity.addresses;
    }

    static int getMode(AddressListActivity activity) {
        return activity.mode;
    }
}
