/*
 * initView reads the tracking number and order id from the intent and builds the list with its
 * header, and initData calls loadData to request the shipment track for that number. A response
 * with a non-zero code and at least one accepted entry refills events and writes the carrier name
 * and tracking number into the header. Only then is the order detail requested, and its callback
 * writes the address and note and dismisses the loading dialog. events is refilled in place by
 * loadData and read by the adapter when it binds rows.
 */
package app.ui;

import app.binding.ListWithHeaderBinding;
import app.binding.RelativeDetailBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;

import app.model.OrderDetail;
import app.model.TrackingResponse;

import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;

import app.api.ApiClient;
import app.api.ObjectCallback;

import app.cache.CommonUtils;
import app.cache.LoadingDialogs;

import multitype.WishlistAdapter;
import tree.RecyclerViewHolder;

/**
 * Screen that shows the shipment events for one tracking number, with a header that holds the
 * carrier name, tracking number, shipping address and order note.
 */
public class OrderTrackingActivity extends BaseActivity<ListWithHeaderBinding> {
    /**
     * Tracking number sent to trackShipment; set only when the number extra exists.
     */
    private String number;
    private WishlistAdapter<TrackingResponse.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean> eventAdapter;
    private List<TrackingResponse.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean> events = new ArrayList<>();
    private RelativeDetailBinding headerBinding;
    /**
     * Order id for the follow-up order detail request.
     */
    private String orderId;

    /**
     * The header binding is inflated here, before any response arrives, because loadData and
     * showAddress write into headerBinding and need it to exist.
     */
    private void setupTrackingList() {
        headerBinding = RelativeDetailBinding.inflate(getLayoutInflater());
        eventAdapter = new WishlistAdapter<TrackingResponse.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean>
                (context, R.layout.bf, events) {
            @Override
            protected void convert(RecyclerViewHolder holder, TrackingResponse.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean event, int position) {
                // position counts the header row, so the first event (position 1) gets the bq icon
                // and the last one (position events.size()) hides the a3c view.
                int icon = position == 1 ? R.mipmap.bq : R.mipmap.br;
                holder.setVisible(R.id.a3c, position != events.size());
                holder.setImageResource(R.id.ij, icon);
                holder.setText(R.id.a1v, event.getDescription() + "\n" + event.getTime_iso());
            }
        };
        binding.itemList.setLayoutManager(new LinearLayoutManager(context));
        binding.itemList.setAdapter(new HeaderFooterAdapter(eventAdapter));
        HeaderFooterUtil.attachHeaderView(binding.itemList, headerBinding.getRoot());
    }

    /**
     * Builds one line as "address, city postcode, state, country, " followed by the phone. The
     * area code is prepended only when the contact number lacks a leading +. For example, area
     * code "+1" with number "5550100" gives "+15550100", while the number "+15550100" is used as
     * it is.
     */
    private void showAddress(OrderDetail.DataBean.ShippingAddressBean shippingAddressBean) {
        String addressLine = shippingAddressBean.getAddress() + "," +
                " " +
                shippingAddressBean.getCity() +
                " " +
                shippingAddressBean.getPost_code() +
                "," +
                " " +
                shippingAddressBean.getState() +
                "," +
                " " +
                shippingAddressBean.getCountry() +
                "," +
                " " +
                (shippingAddressBean.getContact_number().startsWith("+") ? "" : shippingAddressBean.getArea_code()) +
                shippingAddressBean.getContact_number();
        headerBinding.countText.setText(addressLine);

    }

    /**
     * The order id is stored under order_id and the tracking number under number.
     */
    public static void start(Context context, String id, String number) {
        Intent intent = new Intent(context, OrderTrackingActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("order_id", id);
        context.startActivity(intent);
    }


    @Override
    protected ListWithHeaderBinding createBinding() {
        return ListWithHeaderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // order_id is read only inside the number check, so without a number extra both fields
        // stay null.
        if (intent != null) {
            if (intent.hasExtra("number")) {
                number = intent.getStringExtra("number");
                orderId = intent.getStringExtra("order_id");
            }
        }
        setupTrackingList();

    }


    @Override
    protected void loadData() {
        // Requests the track for number, and every view update happens inside this callback.
        ApiClient.getInstance().trackShipment(context, number, new ObjectCallback<TrackingResponse>() {
            @Override
            protected void onSuccess(TrackingResponse trackingResponse) {
                if (trackingResponse == null) {
                    return;
                }
                // A code of 0 leaves the screen untouched, and so does an empty accepted list.
                if (trackingResponse.getCode() == 0) {
                    return;
                }
                if (trackingResponse.getData() != null&&trackingResponse.getData().getAccepted().size()!=0) {

                    events.clear();

                    // A null anywhere along the chain stops only the event copy. The lines below
                    // check track_info for null before walking the same chain again.
                    try {
                        events.addAll(trackingResponse.getData().getAccepted().get(0).getTrack_info().getTracking().getProviders().get(0).getEvents());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Only the first accepted entry and its first provider are shown.
                    TrackingResponse.DataBean.AcceptedBean.TrackInfoBean trackInfo = trackingResponse.getData().getAccepted().get(0).getTrack_info();
                    TrackingResponse.DataBean.AcceptedBean.TrackInfoBean.TrackingBean tracking = trackInfo == null ? null : trackInfo.getTracking();
                    if (tracking != null) {
                        List<TrackingResponse.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean> providers =
                                tracking
                                        .getProviders();
                        if (providers.size() > 0) {
                            String name = tracking
                                    .getProviders()
                                    .get(0)
                                    .getProvider()
                                    .getName();
                            // The header shows the gs label followed by the first provider's name.
                            headerBinding.priceText.setText(getString(R.string.gs) + name);
                        }
                    }
                    headerBinding.dateText.setText(trackingResponse.getData().getAccepted().get(0).getNumber());
                    if (trackInfo != null && trackInfo.getShipping_info() != null) {
                        trackInfo.getShipping_info().getRecipient_address();
                    }
                    // Refreshes the list after events was cleared and refilled in place.
                    eventAdapter.notifyDataSetChanged();

                  // The order detail is requested only after a tracking response with accepted
                  // entries, so the address and note appear only when tracking data exists.
                  ApiClient.getInstance().getOrderDetailQuietly(context, orderId, new ObjectCallback<OrderDetail>() {
                        @Override
                        protected void onSuccess(OrderDetail content) {
                            if (content.getData() == null) {
                                return;
                            }

                            showAddress(content.getData().getShipping_address());
                            if (CommonUtils.isNotEmpty(content.getData().getDesc())) {
                                headerBinding.noteText.setVisibility(View.VISIBLE);
                                headerBinding.noteText.setText(content.getData().getDesc());
                            }
                            // The loading dialog is dismissed here, after the address and note are
                            // written.
                            LoadingDialogs.dismissLoading();
                        }
                    });
                }
            }


        });
    }


}
