/*
 * Shows one tab of the user's coupons as cards, first from the list passed to newInstance and
 * later from the server. initView reads the type and list from the arguments and switches between
 * the list and the empty-text view. setupList, run from initListeners, builds the adapter over
 * whatever list object the coupons field holds at that moment, so the arguments must have been
 * read first. loadData fetches coupons for couponType and refills that same list in place. Each
 * card's colours, icon and click behaviour depend on its use_status and expired flags.
 */
package app.cart;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.GuidedSummaryBinding;
import app.binding.RecyclerTextBinding;
import app.cache.ActivityStack;
import app.cache.CommonUtils;
import app.model.UserCouponResponse;
import app.ui.CouponListActivity2;
import app.ui.MainActivity;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.OnLoadMoreListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;

import app.event.CartCountEvent;

import org.greenrobot.eventbus.EventBus;

public class CouponListFragment extends BaseBindingFragment2<RecyclerTextBinding> {
    /**
     * Created in setupList; loadData calls notifyDataSetChanged on it, so it must exist before a
     * response arrives.
     */
    private BaseRecyclerAdapter<UserCouponResponse.DataBean.UserCouponsListBean, GuidedSummaryBinding> adapter;
    private int pageIndex = 0;
    private int maxPage = 20;
    private int pageCount = 0;
    /**
     * Shared by the adapter and loadData; replaced by the argument list in initView and after that
     * only mutated, never reassigned.
     */
    private ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> coupons = new ArrayList<>();
    /**
     * Tab type from the arguments, or -1 when the key is missing; sent to the server as a string
     * in loadData.
     */
    private int couponType = 0;
    /**
     * Seconds since the epoch, taken when initView runs.
     */
    private long startTime = 0;

    /**
     * type selects which coupons the server returns in loadData. The list is shown before any
     * network call is made.
     */
    public static CouponListFragment newInstance(int type, ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> items) {
        // The type and list travel in the arguments Bundle, and initView reads them back under the
        // same "type" and "list" keys, so the keys must match.
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        // A null list is stored as null and comes back as null, which the empty check in initView
        // treats like an empty list.
        args.putParcelableArrayList("list", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {
        setupList();
    }

    // 列表滚动监听类，实现加载分页的基本功能
    private OnLoadMoreListener scrollListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);

            // 判断是否正在加载或加载到了末尾
            LoadingFooter.State state = com.norvotia.mmm.adapter.BaseRecyclerAdapter.getFooterState(binding.recyclerView);
            // While a request started here is pending the footer stays Loading, so repeated scroll
            // callbacks return at this point instead of issuing duplicate requests.
            if (state == LoadingFooter.State.Loading) {
                LogUtils.i("@Dana", "the state is Loading, just wait..");

                return;
            }

            // pageIndex is never increased here, so this check compares against maxPage and does
            // not track pages actually loaded.
            if (pageIndex < maxPage) {
                // 页码小于 maxPage 时，加载下一页
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity)context, binding.recyclerView, LoadingFooter.State.Loading, null);
                // Setting the footer to Loading just before this call is what arms the Loading
                // check above for the next scroll event.
                loadData();

            } else {
                // 显示加载结束
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity)context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    @Override
    public void initView() {
        startTime = System.currentTimeMillis() / 1000;
        // A missing type key yields -1, which loadData would send to the server as "-1".
        this.couponType = getArguments().getInt("type", -1);
        this.coupons = getArguments().getParcelableArrayList("list");
        // The tab's coupons come with its arguments; the user-coupon request can't ask for one type,
        // so a load on the first resume would fill every tab with all coupons.
        needLoad = false;
        // Both null and an empty list show the empty text; the list view is hidden rather than
        // shown with zero rows.
        if (coupons == null || coupons.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.textView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.textView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载优惠券信息
     */
    @Override
    public void loadData() {
        // The tab type is sent as text, for example type 2 becomes "2". The callback runs later,
        // when the fragment's view may already be gone.
        ApiClient.getInstance().getUserCouponsWithLoading(context, "" + this.couponType, new ObjectCallback<UserCouponResponse>() {
            @Override
            public void onSuccess(UserCouponResponse response) {
                // Returns early once the view is destroyed, because binding and the adapter would
                // then refer to views that no longer exist.
                if (isViewDestroyed()) {
                    return;
                }

                // 检查返回的数据是否有效
                if (response != null && response.getData() != null && response.getData().getData() != null) {
                    // A null response or missing inner data list skips this block and keeps the
                    // current rows. Clearing and refilling the same list keeps the adapter's
                    // reference valid; assigning a new list to the field would leave the adapter
                    // showing the old rows.
                    CouponListFragment.this.coupons.clear();
                    CouponListFragment.this.coupons.addAll(response.getData().getData());
                    if (coupons.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.textView.setVisibility(View.VISIBLE);
                    } else {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.textView.setVisibility(View.GONE);
                        // Only this branch notifies the adapter; in the empty branch the list view
                        // is hidden, so its old rows are not visible.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    private void setupList() {
        // The adapter is built on the list read from the arguments. loadData clears and refills
        // that same instance, so notifyDataSetChanged shows the new rows.
        this.adapter = new BaseRecyclerAdapter<UserCouponResponse.DataBean.UserCouponsListBean, GuidedSummaryBinding>(context, coupons) {
            @Override
            protected GuidedSummaryBinding createBinding(LayoutInflater inflater, ViewGroup group) {
                // Passing false inflates the card with the parent's layout params but leaves
                // attaching it to RecyclerView.
                return GuidedSummaryBinding.inflate(inflater, group, false);
            }

            @Override
            protected void bindItem(GuidedSummaryBinding holder, final UserCouponResponse.DataBean.UserCouponsListBean coupon, int position) {
                if (CommonUtils.isNotEmpty(coupon.getPrice())) {
                    String text = coupon.getPrice();
                    // Percent coupons: "15.0%" loses its sign to become "15.0", passes the decimal
                    // check, is cast to 15 and shown as "15%". The cast drops the fraction, so
                    // "12.9%" shows as "12%". Text that is not a decimal after stripping is shown
                    // without a percent sign.
                    if (text.contains("%")) {
                        // show % sign，隐藏货币符号
                        holder.tags.setVisibility(View.GONE);
                        text = text.replaceAll("%", "");
                        if (CommonUtils.isDecimal(text)) {
                            int discount = (int) Double.parseDouble(text);
                            text = discount + "%";
                        }
                    } else {
                        // show currency symbol
                        holder.tags.setVisibility(View.VISIBLE);
                        // Fixed-amount coupons: the currency symbol goes in the separate tags view
                        // and is removed from the amount text so it does not appear twice.
                        holder.tags.setText(MainActivity.currencySymbol);
                        if (text.contains(MainActivity.currencySymbol)) {
                            text = text.replaceAll(MainActivity.currencySymbol, "");
                        }
                    }
                    // 显示优惠卷的内容
                    holder.subtitle.setText(text);
                }

                // A card is drawn greyed out with a status icon when use_status is anything but
                // "1" or when expired is "1". Only coupons with use_status "1" that are not
                // expired get the active colours.
                if (!coupon.getUse_status().equals("1") || coupon.getExpired().equals("1")) {
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.description.setTextColor(ColorUtils.getColor(R.color.c2));
                    holder.divider.setBackgroundResource(R.mipmap.ar);
                    holder.price.setTextColor(ColorUtils.getColor(R.color.bi));
                    holder.date.setTextColor(ColorUtils.getColor(R.color.ca));
                    holder.title.setTextColor(ColorUtils.getColor(R.color.ca));
                    holder.description.setBackgroundResource(R.drawable.ij);
                    // The icon tells the two greyed cases apart: one image for a use_status other
                    // than "1", another for an expired coupon whose use_status is "1".
                    if (!coupon.getUse_status().equals("1")) {
                        holder.icon.setImageResource(R.mipmap.au);
                    } else {
                        holder.icon.setImageResource(R.mipmap.ao);
                    }
                } else {
                    // The views styled in the greyed branch are set again here because rows are
                    // recycled and would otherwise keep a previous coupon's styling; the icon is
                    // hidden, so its image is left as it was.
                    holder.icon.setVisibility(View.GONE);
                    holder.description.setTextColor(ColorUtils.getColor(R.color.lf));
                    holder.description.setBackgroundResource(R.drawable.gd);
                    holder.divider.setBackgroundResource(R.mipmap.ap);
                    holder.price.setTextColor(ColorUtils.getColor(R.color.lf));
                    holder.date.setTextColor(ColorUtils.getColor(R.color.lf));
                    holder.title.setTextColor(ColorUtils.getColor(R.color.lf));
                }

                holder.title.setText(coupon.getExplain());
                holder.date.setText(coupon.getExpiration_date());
                holder.price.setText(coupon.getCoupon_name());

                // The click check reads only use_status, not expired. A tap on such a card closes
                // CouponListActivity2 and posts CartCountEvent(true, 3) on the default EventBus;
                // other taps do nothing.
                holder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (coupon.getUse_status().equals("1")) {
                            ActivityStack.finishActivityByClass(CouponListActivity2.class);
                            EventBus.getDefault().post(new CartCountEvent(true, 3));
                        }
                    }
                });
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new HeaderFooterAdapter(adapter));
        // Tells RecyclerView that changes to the adapter's content do not change its own size, so
        // it can skip a relayout when rows change.
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    protected RecyclerTextBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerTextBinding.inflateWithParent(inflater, container, false);
    }
}
