/*
 * Lets the user pick a coupon and returns it to the caller as an activity result. The
 * comma-separated "ids" extra is read into selectedIds. loadData fetches the user's coupons, sorts
 * them into usable and unusable lists using those ids, and setupTabs shows each list in its own
 * pager tab. Tapping the title fetches coupons for AppConstants.searchKeyword into a dialog.
 * Tapping an unreceived coupon there claims it through receiveCoupon and reloads the tabs; tapping
 * a received one returns it with RESULT_OK and closes the page. initAdapters must run before the
 * dialog or couponAdapter is used.
 */
package app.ui;

import app.binding.GuidedSummaryBinding;
import app.binding.ProductPagerBinding;
import app.binding.RecyclerListBinding;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.cache.ToastHelper;
import app.cart.CouponSelectFragment;
import app.model.AvailableCouponResponse;
import app.model.BaseResponse;
import app.model.UserCouponResponse;
import app.ui.widgets.BaseDialog;

import adapters.BaseRecyclerAdapter;
import adapters.FragmentListAdapter;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 优惠券选择页面
 */
public class CouponSelectActivity extends BaseActivity<ProductPagerBinding> {

    /**
     * Filled by setupTabs as a tab name followed by a count in brackets, one entry per tab; its
     * length of two sets how many fragments are built.
     */
    private String[] tabTitles = new String[2];
    /**
     * Set in initView; index 0 labels the usable list and index 1 the unusable list, matching the
     * order in which setupTabs receives them.
     */
    private String[] tabNames = new String[2];
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public static int maxCount = 999;
    /** Request code under which CheckoutActivity opens this page for a coupon. */
    public static final int REQUEST_CODE = 1001;
    /**
     * Coupon ids passed in through the "ids" extra; loadData matches them against each coupon's
     * canuse_ids.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private String couponIds;
    private BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, GuidedSummaryBinding> couponAdapter;
    private BaseDialog<RecyclerListBinding> dialog;
    private List<AvailableCouponResponse.DataBean.CouponListBean> coupons = new ArrayList<>();
    /**
     * Set to true once a dialog fetch returns no coupons; after that, title taps only show a toast
     * and send no new request, and nothing in this class sets it back to false.
     */
    private boolean empty = false;

    @Override
    protected ProductPagerBinding createBinding() {
        return ProductPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.header.setTitleName(getString(R.string.e6));
        binding.tabs.setTextBold(1);
        tabNames[0] = getString(R.string.du);
        tabNames[1] = getString(R.string.e3);
        // Example: "12,15" yields the ids "12" and "15", and "12" yields just "12"; a null or
        // empty extra leaves selectedIds empty.
        couponIds = getIntent().getStringExtra("ids");
        if(CommonUtils.isNotEmpty(couponIds)){
            if(couponIds.contains(",")){
                String[] ids = couponIds.split(",");
                selectedIds.addAll(Arrays.asList(ids));
            }else{
                selectedIds.add(couponIds);
            }
        }
        // Opens the coupon dialog through loadCoupons unless an earlier fetch already came back
        // empty.
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(empty){
                    ToastHelper.showToastText(getString(R.string.e2));
                    return;
                }
                loadCoupons();
            }
        });
        // Builds couponAdapter and dialog, which loadCoupons and receiveCoupon use later.
        initAdapters();
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The callback can arrive after the page has gone away, so the context is checked before
        // any view is touched.
        ApiClient.getInstance().getUserCouponsWithLoading(context, "0", new ObjectCallback<UserCouponResponse>() {
            @Override
            public void onSuccess(UserCouponResponse response) {
                if (CouponSelectActivity.this.context == null) {
                    return;
                }
                System.currentTimeMillis();
                // The cast needs the response list to be an ArrayList at runtime, or it throws
                // ClassCastException.
                ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> couponsListBeans = (ArrayList<UserCouponResponse.DataBean.UserCouponsListBean>) response.getData().getData();
                ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> usable = new ArrayList<>();
                ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> unusable = new ArrayList<>();
                for (UserCouponResponse.DataBean.UserCouponsListBean bean : couponsListBeans) {
                    // Only use_status "1" with expired not "1" can count as usable; anything else
                    // goes to the unusable tab. equals is called on these getters, so a null
                    // status or expired value throws.
                    if (bean.getUse_status().equals("1")) {
                        if (!bean.getExpired().equals("1")) {
                            // A coupon with canuse_ids is added only when one of its ids was passed in.
                            boolean canAdd = true;
                            if(!TextUtils.isEmpty(bean.getCanuse_ids())){
                                if(bean.getCanuse_ids().contains(",")){
                                    canAdd = false;
                                    ArrayList<String> ids = new ArrayList<>();
                                    ids.addAll(Arrays.asList(bean.getCanuse_ids().split(",")));
                                    for (String id : ids) {
                                        if(selectedIds.contains(id)){
                                            canAdd = true;
                                            break;
                                        }
                                    }
                                }else{
                                    canAdd = selectedIds.contains(bean.getCanuse_ids());
                                }
                            }
                            // A coupon that fails the canuse_ids check is dropped and appears in
                            // neither tab. Example: canuse_ids "3,7" with selectedIds ["7"] is
                            // kept, while "5" with ["7"] is dropped.
                            if(canAdd){
                                usable.add(bean);
                            }
                        } else {
                            unusable.add(bean);
                        }
                    } else {
                        unusable.add(bean);
                    }
                }
                // With no usable coupon, the tabs are not built even if unusable coupons exist;
                // the container view is shown instead.
                if (usable.size() > 0) {
                    setupTabs(usable, unusable);
                    binding.container.setVisibility(View.GONE);
                } else {
                    binding.container.setVisibility(View.VISIBLE);
                }
            }

        });

    }


    /**
     * Expects exactly two lists in the order usable, then unusable, to match tabNames. The second
     * loop reads couponLists[i] for both tab indices, so passing fewer lists throws.
     */
    private void setupTabs(ArrayList<UserCouponResponse.DataBean.UserCouponsListBean>... couponLists) {
        // Guards against a late network callback arriving after the activity has closed.
        if (context == null || isFinishing()) {
            return;
        }
        // Cleared first, because loadData runs again after a coupon is claimed; without this the
        // pager would get a second set of fragments.
        fragments.clear();
        // Example: tab name "A" with 3 usable coupons gives the title "A(3)".
        for (int i = 0; i < couponLists.length; i++) {
            tabTitles[i] = tabNames[i] + "(" + couponLists[i].size() + ")";
        }
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(CouponSelectFragment.newInstance(i, couponLists[i]));
        }
        // The limit of 4 is more than the two pages, so both fragments stay alive.
        binding.pager.setOffscreenPageLimit(4);
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        binding.pager.setAdapter(adapter);
        binding.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Swiping is turned off, so pages change through the tab strip bound below rather than by
        // dragging.
        binding.pager.setUserInputEnabled(false);
        binding.tabs.setViewPager(binding.pager, tabTitles);
    }

    private void loadCoupons() {
        // A non-empty search keyword is required; without one, only a toast is shown.
        if (CommonUtils.isNotEmpty(AppConstants.searchKeyword)) {
            ApiClient.getInstance().getCouponList(context, AppConstants.searchKeyword, false, false, new ObjectCallback<AvailableCouponResponse>() {
                @Override
                public void onSuccess(AvailableCouponResponse response) {
                    if (response.getData() != null) {
                        if (response.getData().getCoupon_list() != null) {
                            // Cleared and refilled rather than replaced, so the list object handed
                            // to couponAdapter in initAdapters stays the one shown. A null data or
                            // null coupon list leaves the dialog untouched.
                            coupons.clear();
                            coupons.addAll(response.getData().getCoupon_list());
                            dialog.getBinding().textView1.setText(getString(R.string.g4));
                            // A non-empty result is shown in the dialog; an empty one sets empty,
                            // which blocks later title taps from fetching again.
                            if (coupons.size() > 0) {
                                dialog.getBinding().recyclerView.setVisibility(View.VISIBLE);
                                couponAdapter.notifyDataSetChanged();
                                dialog.show();
                            } else {
                                empty = true;
                                ToastHelper.showToastText(getString(R.string.e2));
                            }
                        }
                    }
                }
            });
        } else {
            ToastHelper.showToastText(getString(R.string.e2));
        }
    }

    /**
     * position indexes coupons as bound by couponAdapter, so the list must not change between the
     * tap and this call.
     */
    private void receiveCoupon(int position){
        String couponId = coupons.get(position).getCoupon_id().toString();
        ApiClient.getInstance().addCoupon(context, couponId, new ObjectCallback<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                ToastHelper.showToastText(response.getMsg());
                // Marks the coupon as received in place and redraws that row, then closes the
                // dialog and reloads the user's coupons so the tabs are rebuilt.
                coupons.get(position).setIs_receive(true);
                couponAdapter.notifyItemChanged(position);
                dialog.dismiss();
                loadData();
            }
        });
    }

    private void initAdapters() {
        couponAdapter = new BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, GuidedSummaryBinding>(context, coupons) {
            @Override
            protected GuidedSummaryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GuidedSummaryBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(GuidedSummaryBinding holder, AvailableCouponResponse.DataBean.CouponListBean data, int position) {
                // Example: "10%" sets the tag to "%" and the amount to "10". Any other value shows
                // MainActivity.currencySymbol as the tag and the price with that symbol removed.
                // An empty price leaves both views as they were.
                if (CommonUtils.isNotEmpty(data.getPrice())) {
                    String price = data.getPrice();
                    if (price.contains("%")) {
                        holder.tags.setText("%");
                        price = price.replaceAll("%", "");
                        holder.subtitle.setText(price);
                    } else {
                        holder.tags.setText(MainActivity.currencySymbol);
                        if (price.contains(MainActivity.currencySymbol)) {
                            price = price.replaceAll(MainActivity.currencySymbol, "");
                            holder.subtitle.setText(price);
                        } else {
                            holder.subtitle.setText(price);
                        }
                    }
                }
                // The description shows one string for a received coupon and another for an
                // unreceived one.
                if (data.getIs_receive()) {
                    holder.description.setText(getString(R.string.e7));
                } else {
                    holder.description.setText(getString(R.string.dw));
                }
                holder.date.setText(data.getExpiration_date());
                holder.price.setText(data.getCoupon_name());
                holder.title.setText(data.getComment());
                // The listener reads coupons at the position captured when the row was bound.
                holder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An expired coupon ("1") only shows a toast; it is neither returned nor
                        // claimed.
                        if (coupons.get(position).getExpired().equals("1")) {
                            ToastHelper.showToastText(getString(R.string.e0));
                            return;
                        }
                        // A received coupon is returned as a new UserCouponsListBean carrying only
                        // id, name and price, under the "coupon" extra. An unreceived one is
                        // claimed through receiveCoupon.
                        if (coupons.get(position).getIs_receive()) {
                            dialog.dismiss();
                            UserCouponResponse.DataBean.UserCouponsListBean bean = new UserCouponResponse.DataBean.UserCouponsListBean();
                            bean.setCoupon_id(data.getCoupon_id());
                            bean.setCoupon_name(data.getCoupon_name());
                            bean.setPrice(data.getPrice());
                            Intent intent = new Intent();
                            intent.putExtra("coupon", bean);
                            setResult(Activity.RESULT_OK, intent);
                            finishSelf();
                        } else {
                            receiveCoupon(position);
                        }
                    }
                });
            }
        };
        // initViews attaches couponAdapter with a vertical list layout and wires the close icon to
        // dismiss.
        dialog = new BaseDialog<RecyclerListBinding>(context) {
            @Override
            protected void initViews() {
                binding.recyclerView.setAdapter(couponAdapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.imageView.setOnClickListener(this::onCloseClick);
                // The list is made visible only if coupons exist at this point; loadCoupons also
                // makes it visible before each show.
                if (coupons.size() != 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected RecyclerListBinding createBinding() {
                return RecyclerListBinding.inflate(getLayoutInflater());
            }

            private void onCloseClick(View view) {
                dismiss();
            }
        };
        // This text is set once here, while textView1 is set again on every fetch in loadCoupons.
        dialog.getBinding().textView2.setText(getString(R.string.g5));
    }
}
