/*
 * Shows the coupons returned by getCouponList in a list and lets the user claim one by tapping it.
 * initView reads an optional "ids" extra into couponIds and builds the adapter over couponList,
 * and loadData fetches the coupons and refills that same list. Tapping an unclaimed row calls
 * addCoupon and flips that row's flag in place. Tapping a claimed row closes this screen and posts
 * a CartCountEvent for tab 3, which MainActivity turns into a pager switch.
 */
package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.heelsonline.pumps.R;

import java.util.ArrayList;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.GuidedSummaryBinding;
import app.binding.RecyclerOnlyBinding2;
import app.cache.ActivityStack;
import app.cache.CommonUtils;
import app.event.CartCountEvent;
import app.model.AvailableCouponResponse;
import app.model.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class CouponListActivity extends BaseActivity<RecyclerOnlyBinding2> {

    private BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, GuidedSummaryBinding> adapter;
    /**
     * Backing list shared with the adapter. It is only changed in place (clear, addAll, flag
     * updates), so the adapter keeps seeing the same instance.
     */
    private final ArrayList<AvailableCouponResponse.DataBean.CouponListBean> couponList = new ArrayList<>();
    /**
     * Sent as-is to getCouponList, and stays empty when the launching intent has no "ids" extra.
     */
    private String couponIds = "";

    /**
     * position is the row index captured at bind time. On success that row is marked received and
     * the whole list is redrawn, so its label switches.
     */
    private void requestReceiveCoupon(String couponId, int position) {
        ApiClient.getInstance().addCoupon(context, couponId, new ObjectCallback<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                ToastUtils.showShort(baseResponse.getMsg());
                couponList.get(position).setIs_receive(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, GuidedSummaryBinding>(context, couponList) {

            @Override
            protected GuidedSummaryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GuidedSummaryBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(GuidedSummaryBinding binding, AvailableCouponResponse.DataBean.CouponListBean item, int position) {
                // Percent values get no currency tag and lose their decimals. Other values show
                // MainActivity.currencySymbol in the separate tags view.
                if (CommonUtils.isNotEmpty(item.getPrice())) {
                    String price = item.getPrice();
                    if (price.contains("%")) {
                        binding.tags.setVisibility(View.GONE);
                        price = price.replaceAll("%", "");
                        // Example: "12.5%" becomes "12.5", passes isDecimal, and the int cast
                        // truncates it to "12%". Text that isDecimal rejects is shown with its
                        // percent signs removed and none added back.
                        if (CommonUtils.isDecimal(price)) {
                            price = (int) Double.parseDouble(price) + "%";
                        }
                    } else {
                        binding.tags.setVisibility(View.VISIBLE);
                        binding.tags.setText(MainActivity.currencySymbol);
                        if (price.contains(MainActivity.currencySymbol)) {
                            price = price.replaceAll(MainActivity.currencySymbol, "");
                        }
                    }
                    binding.subtitle.setText(price);
                }
                binding.title.setText(item.getComment());
                binding.date.setText(item.getExpiration_date());
                binding.price.setText(item.getCoupon_name());
                // The label is picked from two string resources by the received flag, which
                // requestReceiveCoupon sets after a successful claim.
                if (item.getIs_receive()) {
                    binding.description.setText(getString(R.string.e7));
                } else {
                    binding.description.setText(getString(R.string.dw));
                }


                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is re-read from couponList at click time, so a row claimed
                        // after binding takes the claimed branch. Tab index 3 matches the position
                        // of CartFragment in MainActivity's pager.
                        if (couponList.get(position).getIs_receive()) {
                            ActivityStack.finishActivityByClass(CouponListActivity.class);
                            EventBus.getDefault().post(new CartCountEvent(true, 3));
                        } else {
                            requestReceiveCoupon(couponList.get(position).getCoupon_id() + "", position);
                        }
                    }
                });
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new HeaderFooterAdapter(adapter));
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected RecyclerOnlyBinding2 createBinding() {
        return RecyclerOnlyBinding2.inflate(getLayoutInflater());
    }

    /**
     * Builds the adapter here, which must exist before loadData's callback runs, since that
     * callback calls notifyDataSetChanged on it.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("ids")) {
            this.couponIds = intent.getStringExtra("ids");
        }

        initAdapter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiClient.getInstance().getCouponList(context, couponIds, true, true, new ObjectCallback<AvailableCouponResponse>() {
            @Override
            public void onSuccess(AvailableCouponResponse response) {
                // A response without data or without coupon_list leaves the current rows untouched
                // instead of clearing them.
                if (response.getData() != null && response.getData().getCoupon_list() != null) {
                    couponList.clear();
                    couponList.addAll(response.getData().getCoupon_list());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
