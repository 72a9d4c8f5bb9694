/*
 * Shows the user's coupons in four tabs and lets them claim more coupons from a dialog. initData
 * sets the tab titles and calls loadData, which fetches the user's coupons, sorts them into
 * usable, unusable and expired lists, and hands them with the full list to setupTabs. setupViews
 * builds the claim dialog and its adapter over the shared coupons list; tapping the title runs
 * loadCoupons to fill that list and show the dialog. Claiming a coupon or closing the dialog
 * reloads the user's coupons, while picking an already claimed one returns it as the activity
 * result and finishes.
 */
package app.ui;

import adapters.BaseRecyclerAdapter;
import adapters.FragmentListAdapter;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.GuidedSummaryBinding;
import app.binding.ProductPagerBinding;
import app.binding.RecyclerListBinding;
import org.greenrobot.eventbus.EventBus;
import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.cache.ToastHelper;
import app.cart.CouponListFragment;
import app.event.CartCountEvent;
import app.model.AvailableCouponResponse;
import app.model.BaseResponse;
import app.model.UserCouponResponse;
import app.ui.widgets.BaseDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity2 extends BaseActivity<ProductPagerBinding> {

    /**
     * Stays null until setupViews runs; loadUserCoupons checks this to build the dialog only once
     * when the user already has coupons.
     */
    private BaseDialog<RecyclerListBinding> couponDialog;
    private BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, GuidedSummaryBinding> couponAdapter;

    /**
     * Filled in initData; index i labels the i-th list passed to setupTabs.
     */
    private String[] tabTitles = new String[4];

    /**
     * Each entry is the base title plus the list size, so a tab whose list holds 3 coupons reads
     * as its title followed by "(3)".
     */
    private String[] tabTitlesWithCount = new String[4];

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Shared by the adapter, the dialog and the click handlers; it is refilled in place, so the
     * adapter built in setupViews keeps seeing current data.
     */
    private List<AvailableCouponResponse.DataBean.CouponListBean> coupons = new ArrayList<>();

    /**
     * Only called from the title click set up in setupViews, so couponDialog and couponAdapter
     * exist by then; with no search keyword it shows a toast and makes no request.
     */
    private void loadCoupons() {
        if (!CommonUtils.isNotEmpty(AppConstants.searchKeyword)) {
            ToastHelper.showToastText(getString(R.string.e2));
            return;
        }
        ApiClient.getInstance().getCouponList(context, AppConstants.searchKeyword, false, false, new ObjectCallback<AvailableCouponResponse>() {

            @Override
            public void onSuccess(AvailableCouponResponse response) {
                if (response.getData() != null && response.getData().getCoupon_list() != null) {
                    coupons.clear();
                    coupons.addAll(response.getData().getCoupon_list());
                    couponDialog.getBinding().textView1.setText(getString(R.string.g4));
                    if (coupons.size() > 0) {
                        couponDialog.getBinding().recyclerView.setVisibility(View.VISIBLE);
                        couponAdapter.notifyDataSetChanged();
                        couponDialog.show();
                    } else {
                        // Nothing in this class resets the flag, so after one empty result every
                        // later title tap only shows the toast.
                        empty = true;
                        ToastHelper.showToastText(getString(R.string.e2));
                    }
                }
            }
        });
    }

    private boolean empty = false;

    /**
     * refresh is passed straight to the request: true on the first load from loadData, false on
     * reloads after a claim or a dialog dismissal.
     */
    protected void loadUserCoupons(boolean refresh) {
        ApiClient.getInstance().getUserCoupons(context, "0", refresh, true, new ObjectCallback<UserCouponResponse>() {
            @Override
            public void onSuccess(UserCouponResponse response) {
                // Drops the result if the context is gone or the response carries no data, leaving
                // the current tabs as they are.
                if (context == null || response == null || response.getData() == null) return;
                if (response.getData().getData() != null && response.getData().getData().size() > 0) {
                    binding.container.setVisibility(View.GONE);
                    long now = System.currentTimeMillis() / 1000;
                    // The cast assumes the response list is an ArrayList.
                    ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> data = (ArrayList<UserCouponResponse.DataBean.UserCouponsListBean>) response.getData().getData();
                    ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> usable = new ArrayList<>();
                    ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> unusable = new ArrayList<>();
                    ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> expired = new ArrayList<>();
                    // A coupon with use_status "1" goes to expired when expired is "1" and to
                    // usable otherwise; any other use_status goes to unusable. For example,
                    // use_status "1" with expired "0" lands in usable.
                    for (UserCouponResponse.DataBean.UserCouponsListBean bean : data) {
                        if (bean.getUse_status().equals("1")) {
                            if (bean.getExpired().equals("1")) {
                                expired.add(bean);
                            } else {
                                usable.add(bean);
                            }
                        }else{
                            unusable.add(bean);
                        }
                    }
                    // The argument order fixes the tab order: all coupons, usable, unusable,
                    // expired.
                    setupTabs(data, usable, unusable, expired);
                    // Later reloads reuse the existing dialog, so claiming a coupon does not
                    // rebuild it.
                    if (couponDialog == null) setupViews();
                } else {
                    binding.container.setVisibility(View.VISIBLE);
                    // With no coupons the container is shown and setupViews runs on each such
                    // load, replacing the adapter and dialog.
                    setupViews();
                }
            }
        });
    }

    /**
     * The second loop runs over all four title slots and indexes the arguments by the same i, so
     * callers must pass at least four lists. fragments is cleared first so a reload does not
     * append to the old pages.
     */
    private void setupTabs(ArrayList<UserCouponResponse.DataBean.UserCouponsListBean>... userCouponsListBeans) {
        if (context == null || isFinishing()) return;
        fragments.clear();
        for (int i = 0; i < userCouponsListBeans.length; i++) {
            tabTitlesWithCount[i] = tabTitles[i] + "(" + userCouponsListBeans[i].size() + ")";
        }
        for (int i = 0; i < tabTitlesWithCount.length; i++) {
            fragments.add(CouponListFragment.newInstance(i, userCouponsListBeans[i]));
        }
        // Keeping all four pages alive and disabling swipes means pages change only through the
        // tab bar.
        binding.pager.setOffscreenPageLimit(4);
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        binding.pager.setAdapter(adapter);
        binding.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.pager.setUserInputEnabled(false);
        binding.tabs.attachPager(binding.pager, tabTitlesWithCount);

    }

    /**
     * position indexes the shared coupons list, so the list must not change between the tap and
     * this call.
     */
    private void receiveCoupon(int position) {
        String couponId = coupons.get(position).getCoupon_id().toString();
        ApiClient.getInstance().addCoupon(context, couponId, new ObjectCallback<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (isFinishing()) return;
                ToastHelper.showToastText(response.getMsg());
                coupons.get(position).setIs_receive(true);
                couponAdapter.notifyItemChanged(position);
                // Dismissing also fires the dismiss listener set in setupViews, which reloads the
                // user's coupons as well.
                couponDialog.dismiss();
                loadUserCoupons(false);
            }
        });
    }

    private void setupViews() {
        couponAdapter = new BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, GuidedSummaryBinding>(context, coupons) {
            @Override
            protected void bindItem(GuidedSummaryBinding binding, AvailableCouponResponse.DataBean.CouponListBean item, int position) {
                // A price containing "%" puts "%" in the tag and the rest in the subtitle, so
                // "15%" shows tag "%" and subtitle "15"; any other price gets the currency symbol
                // as its tag, with the symbol removed from the subtitle.
                if (CommonUtils.isNotEmpty(item.getPrice())) {
                    String price = item.getPrice();
                    if (price.contains("%")) {
                        binding.tags.setText("%");
                        binding.subtitle.setText(price.replaceAll("%", ""));
                    } else {
                        binding.tags.setText(MainActivity.currencySymbol);
                        if (price.contains(MainActivity.currencySymbol)) {
                            binding.subtitle.setText(price.replaceAll(MainActivity.currencySymbol, ""));
                        } else {
                            binding.subtitle.setText(price);
                        }
                    }
                }

                if (item.getIs_receive()) {
                    binding.description.setText(getString(R.string.e7));
                } else {
                    binding.description.setText(getString(R.string.dw));
                }

                binding.price.setText(item.getCoupon_name());
                binding.title.setText(item.getComment());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A claimed coupon is sent back as the "coupon" result extra with id, name
                        // and price, a CartCountEvent is posted, and the activity closes; an
                        // unclaimed one is claimed instead.
                        if (coupons.get(position).getIs_receive()) {//已领
                            couponDialog.dismiss();
                            UserCouponResponse.DataBean.UserCouponsListBean couponBean = new UserCouponResponse.DataBean.UserCouponsListBean();
                            couponBean.setCoupon_id(item.getCoupon_id());
                            couponBean.setCoupon_name(item.getCoupon_name());
                            couponBean.setPrice(item.getPrice());
                            Intent intent = new Intent();
                            intent.putExtra("coupon", couponBean);
                            setResult(RESULT_OK, intent);
                            EventBus.getDefault().post(new CartCountEvent(true, 3));
                            finishSelf();
                        } else {
                            receiveCoupon(position);
                        }
                    }
                });
            }

            @Override
            protected GuidedSummaryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GuidedSummaryBinding.inflate(inflater, parent, false);
            }
        };

        couponDialog = new BaseDialog<RecyclerListBinding>(context) {

            private void onCloseClick(View view) {
                dismiss();
            }

            @Override
            protected void initViews() {
                // Attaches the adapter built just above, so couponAdapter must be created before
                // this dialog.
                binding.recyclerView.setAdapter(couponAdapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                binding.imageView.setOnClickListener(view -> onCloseClick(view));
                if (coupons.size() != 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected RecyclerListBinding createBinding() {
                return RecyclerListBinding.inflate(getLayoutInflater());
            }
        };

        this.couponDialog.getBinding().textView2.setText(getString(R.string.g5));

        // Every dismissal, whether by the close image or after a claim, reloads the tabs so their
        // counts stay current.
        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loadUserCoupons(false);
            }
        });

        // Opens the claim dialog unless an earlier fetch returned no coupons.
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (empty) {
                    ToastHelper.showToastText(getString(R.string.e2));
                    return;
                }
                loadCoupons();
            }
        });
    }

    @Override
    protected ProductPagerBinding createBinding() {
        return ProductPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void loadData() {
        loadUserCoupons(true);
    }

    @Override
    protected void initData() {
        tabTitles[0] = getString(R.string.by);
        tabTitles[1] = getString(R.string.e9);
        tabTitles[2] = getString(R.string.e8);
        tabTitles[3] = getString(R.string.e0);
        loadData();
    }

}
