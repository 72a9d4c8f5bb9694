/*
 * A coupon picker: it receives a display mode and a list of coupons as fragment arguments, shows
 * them in a RecyclerView or shows an empty-state text, and sends a tapped coupon back to the
 * calling activity as its result. initView reads the arguments into the shared coupons and
 * couponType fields. initRecyclerView binds each row from the coupon's price, use status and
 * expiry, and a row click reads those same fields at click time.
 */
package app.cart;

import app.binding.GuidedSummaryBinding;
import app.binding.RecyclerTextBinding;
import app.model.UserCouponResponse;
import app.ui.MainActivity;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.OnLoadMoreListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;

import app.cache.CommonUtils;

/**
 * Shows a fixed list of coupons passed in through the arguments as "type" and "list"; there is no
 * paging, because loadData does nothing.
 */
public class CouponSelectFragment extends BaseBindingFragment2<RecyclerTextBinding> {
    /**
     * Inner adapter that inflates a GuidedSummaryBinding per row; in the RecyclerView it sits
     * inside a HeaderFooterAdapter.
     */
    private BaseRecyclerAdapter<UserCouponResponse.DataBean.UserCouponsListBean, GuidedSummaryBinding> couponAdapter;
    private int currentPage = 0;
    private int maxPage = 20;
    private int pageOffset = 0;

    /**
     * initView reassigns this field from the arguments, so the adapter built in initRecyclerView
     * is given whichever list the field holds when that method runs, while row clicks read the
     * field at click time.
     */
    private ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> coupons = new ArrayList<>();
    /**
     * Read from the "type" argument, defaulting to -1 when absent; the value 1 makes every row
     * ignore clicks.
     */
    private int couponType = 0;
    private long startTime=0;
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);

            LoadingFooter.State state = com.norvotia.mmm.adapter.BaseRecyclerAdapter.getFooterState(binding.recyclerView);
            if (state == LoadingFooter.State.Loading) {
                LogUtils.i("@Cundong", "the state is Loading, just wait..");
                return;
            }
            // currentPage never changes in this class, so 0 < 20 always holds and the footer
            // always switches to Loading; loadData fetches nothing here.
            if (currentPage < maxPage) {
                // loading more
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Loading, null);
                loadData();

            } else {
                // the end
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Builds the row adapter, installs a vertical LinearLayoutManager and sets the header/footer
     * wrapper as the RecyclerView's adapter.
     */
    private void initRecyclerView() {
        couponAdapter = new BaseRecyclerAdapter<UserCouponResponse.DataBean.UserCouponsListBean, GuidedSummaryBinding>(
                context, coupons) {

            @Override
            protected GuidedSummaryBinding createBinding(LayoutInflater inflater, ViewGroup container) {
                return GuidedSummaryBinding.inflate(inflater, container, false);
            }

            @Override
            protected void bindItem(GuidedSummaryBinding holder, UserCouponResponse.DataBean.UserCouponsListBean item, int position) {
                // The price text is shown only when it is non-empty; otherwise the subtitle keeps
                // whatever it already held.
                if (CommonUtils.isNotEmpty(item.getPrice())){
                    String price=item.getPrice();
                    // A percentage coupon hides the currency tag. After the "%" is stripped, a
                    // decimal value is truncated to a whole number, so "15.5%" becomes 15.5, then
                    // 15, then "15%"; a value that CommonUtils.isDecimal rejects stays without its
                    // "%".
                    if (price.contains("%")) {

                        holder.tags.setVisibility(View.GONE);
                         price=price.replaceAll("%","");
                        if(CommonUtils.isDecimal(price)){
                            int value = (int) Double.parseDouble(price);
                            price=value+"%";
                        }
                    }else {
                        // Fixed amounts show MainActivity.currencySymbol in the separate tags
                        // view, and the symbol is taken out of the price text through replaceAll,
                        // which treats it as a regular expression.
                        holder.tags.setVisibility(View.VISIBLE);
                        holder.tags.setText(MainActivity.currencySymbol);
                        if (price.contains(MainActivity.currencySymbol)){
                            price=price.replaceAll(MainActivity.currencySymbol,"");
                        }
                    }
                    holder.subtitle.setText(price);
                }
                // Usable coupons (use status "1" and expired not "1") hide the status icon and use
                // the lf colour throughout; every other coupon shows the icon and muted colours.
                if (item.getUse_status().equals("1")&&!item.getExpired().equals("1")) {
                    holder.icon.setVisibility(View.GONE);
                    holder.description.setTextColor(context.getColor(R.color.lf));
                    holder.description.setBackgroundResource(R.drawable.gd);
                    holder.divider.setBackgroundResource(R.mipmap.ap);
                    holder.price.setTextColor(context.getColor(R.color.lf));
                    holder.date.setTextColor(context.getColor(R.color.lf));
                    holder.title.setTextColor(context.getColor(R.color.lf));
                } else {
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.description.setTextColor(context.getColor(R.color.c2));
                    holder.divider.setBackgroundResource(R.mipmap.ar);
                    holder.price.setTextColor(context.getColor(R.color.bi));
                    holder.date.setTextColor(context.getColor(R.color.ca));
                    holder.title.setTextColor(context.getColor(R.color.ca));
                    holder.description.setBackgroundResource(R.drawable.ij);
                    // The icon tells the two unusable cases apart: au when the use status is
                    // anything but "1", ao when the status is "1" but the coupon has expired.
                    if (!item.getUse_status().equals("1")) {
                        holder.icon.setImageResource(R.mipmap.au);
                    } else {

                        holder.icon.setImageResource(R.mipmap.ao);
                    }

                }

                holder.title.setText(item.getExplain());
                holder.date.setText(item.getExpiration_date());
                holder.price.setText(item.getCoupon_name());

                holder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This check runs before the usability check, so in mode 1 even usable
                        // coupons can't be picked.
                        if(couponType==1){
                            return;
                        }
                        // The position captured at bind time is read from the fragment's list. A
                        // row is selectable only when its use status is "1" and it has not
                        // expired.
                        if (coupons.get(position).getUse_status().equals("1")&&!coupons.get(position).getExpired().equals("1")) {
                            if(getActivity()!=null){
                                Intent intent = new Intent();
                                intent.putExtra("coupon", coupons.get(position));
                                // The chosen coupon goes back to the caller under the "coupon"
                                // key, and the host activity closes.
                                getActivity().setResult(Activity.RESULT_OK,intent);
                                getActivity().finish();
                            }
                        }
                    }
                });
            }
        };
        // Fixed size is declared because the coupon list is never changed after it is shown.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        HeaderFooterAdapter wrapperAdapter = new HeaderFooterAdapter(couponAdapter);
        binding.recyclerView.setAdapter(wrapperAdapter);
        binding.recyclerView.setHasFixedSize(true);
    }

    /**
     * The list is stored as a Parcelable ArrayList under "list" and the mode under "type";
     * initView reads both keys back.
     */
    public static CouponSelectFragment newInstance(int type, ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> coupons) {
        CouponSelectFragment fragment = new CouponSelectFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelableArrayList("list", coupons);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Row setup happens here; the adapter and layout manager are created once for the fragment's
     * view.
     */
    @Override
    public void initListeners() {
        initRecyclerView();
    }

    @Override
    public void initView() {
        startTime = System.currentTimeMillis() / 1000;
        couponType = getArguments().getInt("type", -1);
        coupons = getArguments().getParcelableArrayList("list");
        // A null or empty list swaps the RecyclerView for the empty-state text view; with one or
        // more coupons the reverse.
        if(coupons==null || coupons.size()==0){
            binding.recyclerView.setVisibility(View.GONE);
            binding.textView.setVisibility(View.VISIBLE);
        }else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.textView.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadData() {
    }


    /**
     * The root binding holds the RecyclerView and the empty-state text toggled in initView.
     */
    @Override
    protected RecyclerTextBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerTextBinding.inflateWithParent(inflater, container, false);
    }

}
