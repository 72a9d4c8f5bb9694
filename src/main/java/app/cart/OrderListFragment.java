/*
 * Lists the user's orders of one type in pages and, when there are none, switches the same
 * RecyclerView to a two-column grid of recommended goods under a header. loadOrders drives the
 * screen: page 1 results rebuild the layout through setupList, and later pages, requested by the
 * scroll listener, append to it, with page and maxPage controlling how far paging goes. Each order
 * gets a list of action codes from buttonsForStatus when it is loaded; convert shows up to three
 * buttons from that list, and bindButton wires each code to its action. Some actions reload page 1
 * directly, and others post a CloseEvent on EventBus, which the subscriber here turns into the
 * same reload.
 */
package app.cart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.GuessLikeAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;
import adapters.OnLoadMoreListener;
import adapters.SpaceItemDecoration;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.OrderHeaderBinding;
import app.binding.RecordListBinding;
import app.cache.ActivityStack;
import app.cache.CommonUtils;
import app.cache.ConfirmDialog;
import app.cache.ImageLoader;
import app.cache.ToastHelper;
import app.model.ApiResponse;
import app.model.BaseResponse;
import app.model.GoodsListResponse;
import app.model.OrderListPage;
import app.ui.CheckoutActivity;
import app.ui.EvaluateActivity;
import app.ui.OrderDetailActivity;
import app.ui.OrderTrackingActivity;
import app.ui.TabPagerActivity;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.BaseRecyclerAdapter;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.event.CartCountEvent;
import app.model.wrapper.CloseEvent;
import app.model.wrapper.SignUpEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import multitype.MultiTypeAdapter;
import multitype.WishlistAdapter;

import tree.RecyclerViewHolder;

/**
 * 订单列表Fragment
 */
public class OrderListFragment extends BaseBindingFragment2<RecordListBinding> {

    /**
     * Inflated in createBinding and attached as the list header only when the goods grid is shown.
     */
    private OrderHeaderBinding headerBinding;
    /**
     * Replaced on every setupList call; the grid's span lookup reads this field and adapter each
     * time it runs, so the two must stay the pair last set together.
     */
    private RecyclerView.LayoutManager layoutManager;
    private HeaderFooterAdapter adapter;
    private GuessLikeAdapter goodsAdapter;
    private WishlistAdapter<OrderListPage.DataBean.OrderListBean> orderAdapter;
    /**
     * Page cap, lowered to the current page when a later page fails or comes back empty.
     */
    private int maxPage = 20;
    private int pageOffset = 0;
    /**
     * Next order page to request; refresh paths reset it to 1, and it is incremented after each
     * response whose order list is not null.
     */
    private int page = 1;

    private List<GoodsListResponse.GoodsListBean> goodsList = new ArrayList<>();
    private List<OrderListPage.DataBean.OrderListBean> orderList = new ArrayList<>();

    /**
     * Order type from the "type" argument, -1 when the key is missing, sent as text with each
     * order request.
     */
    private int type = -1;

    /**
     * Attached only when orders are shown; it requests the next page unless a load is still
     * running or maxPage has been reached.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);

            // A Loading footer means a page request is still out, so the scroll is ignored to
            // avoid asking for the same page twice.
            LoadingFooter.State state = BaseRecyclerAdapter.getFooterState(binding.recyclerView);

            if (state == LoadingFooter.State.Loading) {
                LogUtils.i("@Cundong", "the state is Loading, just wait..");
                return;
            }
            if (page < maxPage) {
                BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Loading, null);
                loadOrders(false);
            } else {
                //the end
                BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Sends the id through ApiClient.cancelOrder. On a non-null response it shows the message and
     * posts CloseEvent(true), and this fragment's CloseEvent subscriber then reloads page 1. A
     * null response gives no toast and no reload.
     */
    private void deleteOrder(String id) {
        ApiClient.getInstance().cancelOrder(context, id, new ObjectCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response == null) {
                    return;
                }

                ToastHelper.showLongToastText(response.getMsg());

                EventBus.getDefault().post(new CloseEvent(true));
            }
        });
    }

    /**
     * Sends the id through ApiClient.deleteOrder and, on a non-null response, shows the message
     * and reloads page 1 directly instead of going through EventBus.
     */
    private void cancelOrder(String id) {
        ApiClient.getInstance().deleteOrder(context, id, new ObjectCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response == null) {
                    return;
                }

                ToastHelper.showToastText(response.getMsg());
                // page must go back to 1 first so that loadOrders replaces the list and rebuilds
                // the adapter instead of appending.
                page = 1;
                loadOrders(false);
            }
        });
    }

    // 根据订单状态计算底部按钮
    public static List<Integer> buttonsForStatus(int status) {
        // The codes are the actions that bindButton knows, in the order the three button slots
        // show them, and the capacity of 3 matches the slot count. For example, status 5 yields
        // [2, 3, 6], so the slots read contact, tracking and after-sale.
        List<Integer> list = new ArrayList<>(3);
        switch (status) {
            case 1:
                list.add(1);  // 立即支付
                list.add(4);  // 取消订单
                list.add(5);  // 删除订单
                break;
            case 3:
            case 4:
                list.add(2);  // 联系客服
                break;
            case 9:
            case 12:
                list.add(4);  // 取消订单
                break;
            case 8:
            case 10:
                list.add(3);  // 物流跟踪
                list.add(4);  // 取消订单
                break;
            case 11:
                list.add(4);  // 取消订单
                list.add(5);  // 删除订单
                break;
            case 5:
                list.add(2);  // 联系客服
                list.add(3);  // 物流跟踪
                list.add(6);  // 申请售后
                break;
            case 6:
                list.add(3);  // 物流跟踪
                list.add(4);  // 取消订单
                list.add(7);  // 晒晒订单
                break;
            case 7:
                list.add(3);  // 物流跟踪
                list.add(4);  // 取消订单
                list.add(6);  // 申请售后
                break;
        }
        // Any status without a case, such as 2, returns an empty list, which hides all three
        // buttons.
        return list;
    }

    private void loadGoods() {
        // Captured before the request because loadOrders increments page right after setupList
        // returns; by the time this callback runs, page is already 2 and the clear would be
        // skipped.
        final int requestPage = page;
        ApiClient.getInstance().getRecommendedProducts(context, new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> response) {
                if (response == null || response.getData() == null || response.getData().getGoods_list() == null) {
                    return;
                }

                // Checked after the null test, so a late response is dropped once the view is
                // gone, before goodsAdapter is touched.
                if (isViewDestroyed()) {
                    return;
                }

                // A first-page reload replaces the recommended goods instead of adding a second
                // copy.
                if (requestPage == 1) {
                    goodsList.clear();
                }

                goodsList.addAll(response.getData().getGoods_list());
                goodsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setupList() {
        // The layout depends on the orders already in orderList: any orders give a linear list
        // with paging, and none give the recommendation grid.
        if (orderList.size() > 0) {
            setupOrderAdapter();
            layoutManager = new LinearLayoutManager(context);
            // A new adapter is built on every page 1 load; later pages rely on
            // notifyDataSetChanged on this orderAdapter.
            adapter = new HeaderFooterAdapter(orderAdapter);

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addOnScrollListener(loadMoreListener);
        } else {
            goodsAdapter = new GuessLikeAdapter(context, goodsList);
            layoutManager = new GridLayoutManager(context, 2);
            adapter = new HeaderFooterAdapter(goodsAdapter);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFoot = adapter.isHeader(position)  || adapter.isFooter(position);
                    return isHeaderOrFoot ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });

            // Added only once, since setupList runs again on every page 1 reload and each call
            // would otherwise stack more spacing.
            if (binding.recyclerView.getItemDecorationCount() == 0)
            binding.recyclerView.addItemDecoration(new SpaceItemDecoration(context));
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);

            // The header is attached only in this branch; the order list never shows it.
            HeaderFooterUtil.attachHeaderView(binding.recyclerView, headerBinding.getRoot());
            // Goods are fetched only after goodsAdapter exists, because the callback notifies it.
            loadGoods();
        }
    }

    private void setupOrderAdapter() {
        // Rows are bound straight from orderList, and each order's button list must already have
        // been set by loadOrders before the order is added.
        orderAdapter = new WishlistAdapter<OrderListPage.DataBean.OrderListBean>(context, R.layout.en, orderList) {
            @Override
            protected void convert(RecyclerViewHolder holder, final OrderListPage.DataBean.OrderListBean order, int position) {
                TextView button1View = holder.findView(R.id.vt);
                TextView button2View = holder.findView(R.id.vu);
                TextView button3View = holder.findView(R.id.vv);
                TextView oldPriceView = holder.findView(R.id.yq);
                TextView priceView = holder.findView(R.id.yr);
                
                ImageLoader.loadImage(context, order.getOrder_image(), (ImageView) holder.findView(R.id.iw));
                holder.setText(R.id.zo, getString(R.string.i9) + order.getOrder_num());
                holder.setText(R.id.zt, order.getOrder_status_text());
                // In right-to-left layouts the count comes before the X, otherwise after it; e.g.
                // a count of 2 shows "2X" or "X2".
                holder.setText(R.id.zf, CommonUtils.isRtl() ? (order.getFirst_number() + "X") : "X" + order.getFirst_number());
                holder.setText(R.id.w8, String.format(context.getString(R.string.i6), order.getItem_count()));
                
                // Status 1 hides the two views that hold the actual amount; every other status
                // shows them with the formatted actual amount.
                if (order.getOrder_status() == 1) {
                    holder.setVisible(R.id.vy, false);
                    holder.setVisible(R.id.w0, false);
                } else {
                    holder.setVisible(R.id.vy, true);
                    holder.setVisible(R.id.w0, true);
                    holder.setText(R.id.w0, CommonUtils.formatCurrency(order.getActual_amount()));
                }
                holder.setText(R.id.a21, CommonUtils.formatCurrency(order.getTotal_amount()));
                holder.setText(R.id.z3, order.getProduct_name());

                // A non-empty label shows "label : value" and swaps which price view is visible.
                // INVISIBLE keeps the hidden view's space, so the row layout does not shift.
                if (!TextUtils.isEmpty(order.getLabel())) {
                    holder.setText(R.id.x2, order.getLabel() + " : " + order.getValue());
                    holder.setVisible(R.id.x2, true);
                    oldPriceView.setVisibility(View.VISIBLE);
                    priceView.setVisibility(View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.x2, false);
                    oldPriceView.setVisibility(View.INVISIBLE);
                    priceView.setVisibility(View.VISIBLE);
                }
                // The sales price is the fallback; when the order has products, both price views
                // are overwritten with the first product's sale price. getProducts() must not
                // return null here.
                priceView.setText(CommonUtils.formatCurrency(order.getSales_price()));

                if (order.getProducts().size() > 0) {
                    oldPriceView.setText(CommonUtils.formatCurrency(order.getProducts().get(0).getSale_price()));
                    priceView.setText(CommonUtils.formatCurrency(order.getProducts().get(0).getSale_price()));
                }

                //设置按钮
                List<Integer> buttonList = order.getButtonList();
                // The number of codes decides how many slots show; e.g. two codes show the first
                // two buttons and hide the third with GONE.
                button3View.setVisibility(buttonList.size() > 2 ? View.VISIBLE : View.GONE);
                button2View.setVisibility(buttonList.size() > 1 ? View.VISIBLE : View.GONE);
                button1View.setVisibility(buttonList.size() > 0 ? View.VISIBLE : View.GONE);
                // 配置按钮动作
                if (buttonList.size() > 0) {
                    // Each visible slot is rebound on every bind because row views are recycled
                    // and would otherwise keep another order's text and listener.
                    bindButton(button1View, buttonList.get(0), order);
                }
                if (buttonList.size() > 1) {
                    bindButton(button2View, buttonList.get(1), order);
                }
                if (buttonList.size() > 2) {
                    bindButton(button3View, buttonList.get(2), order);
                }
            }
        };

        // Tapping a row opens the details for that order's id; long clicks are not consumed.
        orderAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes the fragment's full order list.
                OrderListPage.DataBean.OrderListBean item = orderList.get(position);
                OrderDetailActivity.startOrderDetail(context, item.getId() + "");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    private void payOrder(OrderListPage.DataBean.OrderListBean order, View btn) {
        // Opens checkout for the existing order by its id, with a null first argument.
        CheckoutActivity.startFromOrder(context, null, order.getId() + "");
    }

    private void showContactHint(View btn) {
        ToastHelper.showToastText(getString(R.string.il));
    }

    private void trackLogistics(OrderListPage.DataBean.OrderListBean order, View btn) {
        // Tracking opens only when the order has a logistics number; otherwise a toast is shown.
        if (CommonUtils.isNotEmpty(order.getLogistics_no())) {
            OrderTrackingActivity.start(context, order.getId() + "", order.getLogistics_no());
        } else {
            ToastHelper.showToastText(getString(R.string.ik));
        }
    }

    private void confirmCancel(OrderListPage.DataBean.OrderListBean order, View btn) {
        // The confirmed action goes through cancelOrderById to cancelOrder, which reloads the list
        // itself.
        new ConfirmDialog(context, getString(R.string.i2), getString(R.string.i3), () -> cancelOrderById(order));
    }

    private void cancelOrderById(OrderListPage.DataBean.OrderListBean order) {
        cancelOrder(order.getId());
    }

    private void confirmDelete(OrderListPage.DataBean.OrderListBean order, View btn) {
        // The confirmed action goes through deleteOrderById to deleteOrder, which refreshes
        // through a CloseEvent.
        new ConfirmDialog(context, getString(R.string.ht), getString(R.string.hu), () -> deleteOrderById(order));
    }

    private void deleteOrderById(OrderListPage.DataBean.OrderListBean order) {
        deleteOrder(order.getId());
    }

    private void applyAfterSale(OrderListPage.DataBean.OrderListBean order, View btn) {
        // Sends the order number, not the id, to confirmReceipt; OrderRefreshCallback posts the
        // CloseEvent that reloads this list.
        ApiClient.getInstance().confirmReceipt(context, order.getOrder_num(), new OrderRefreshCallback(this));
    }

    private void shareOrder(OrderListPage.DataBean.OrderListBean order, View btn) {
        // Opens the evaluation screen with the order id as text and the order image.
        EvaluateActivity.start2(context, "" + order.getId(), order.getOrder_image());
    }

    /**
     * The type stored here is read back in initView.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns one action code from buttonsForStatus into a label and click handler for a slot; cases
     * 1 to 7 cover every value buttonsForStatus returns.
     */
    private void bindButton(TextView btn, int action, OrderListPage.DataBean.OrderListBean order) {
        switch (action) {
            case 1: // 立即支付
                btn.setText(getString(R.string.ia));
                btn.setOnClickListener(v -> payOrder(order, v));
                break;
            case 2: // 联系客服（弹 toast）
                btn.setText(getString(R.string.ie));
                btn.setOnClickListener(v -> showContactHint(v));
                break;
            case 3: // 物流跟踪
                btn.setText(getString(R.string.in));
                btn.setOnClickListener(v -> trackLogistics(order, v));
                break;
            case 4: // 取消订单
                btn.setText(getString(R.string.i2));
                btn.setOnClickListener(v -> confirmCancel(order, v));
                break;
            case 5: // 删除订单
                btn.setText(getString(R.string.c0));
                btn.setOnClickListener(v -> confirmDelete(order, v));
                break;
            case 6: // 申请售后
                btn.setText(getString(R.string.id));
                btn.setOnClickListener(v -> applyAfterSale(order, v));
                break;
            case 7: // 晒晒订单
                btn.setText(getString(R.string.ig));
                btn.setOnClickListener(v -> shareOrder(order, v));
                break;
        }
    }

    public void loadOrders(final boolean showProgress) {
        // type and page are sent as strings. setupList must have built orderAdapter before a later
        // page arrives, because that branch calls notifyDataSetChanged on it.
        ApiClient.getInstance().getOrderList(context, "" + type, page + "", showProgress, new ObjectCallback<OrderListPage>() {
            @Override
            protected void onError() {
                super.onError();
                // A failed later page ends paging there. A failed first page rebuilds the layout
                // from whatever orderList holds, which shows the recommendation grid when it is
                // empty.
                if (page > 1) {
                    BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                    maxPage = page;
                } else {
                    setupList();
                }
            }

            @Override
            protected void onSuccess(OrderListPage response) {
                if (response == null || response.getData() == null || response.getData().getOrder_list() == null) {
                    // Missing order data on page 1 clears the orders and shows the
                    // recommendations; on a later page it ends paging. page is not advanced in
                    // either case.
                    if (page == 1) {
                        orderList.clear();
                        setupList();
                    } else {
                        BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                        maxPage = page;
                    }

                    return;
                }

                // Button lists are computed before the orders enter orderList so that convert can
                // read them. A non-null but empty first page leaves orderList empty, and setupList
                // picks the grid.
                if (page == 1) {
                    orderList.clear();
                    for (OrderListPage.DataBean.OrderListBean o : response.getData().getOrder_list()) {
                        o.setButtonList(buttonsForStatus(o.getOrder_status()));
                    }
                    orderList.addAll(response.getData().getOrder_list());
                    setupList();
                } else {
                    // An empty later page caps maxPage at this page, and page is then incremented
                    // past it, so the next scroll shows only the end footer. Example: an empty
                    // page 3 sets maxPage to 3, page becomes 4, and 4 < 3 fails.
                    if (response.getData().getOrder_list().size() == 0) {
                        maxPage = page;
                        BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                    } else {
                        for (OrderListPage.DataBean.OrderListBean o : response.getData().getOrder_list()) {
                            o.setButtonList(buttonsForStatus(o.getOrder_status()));
                        }
                        orderList.addAll(response.getData().getOrder_list());
                        orderAdapter.notifyDataSetChanged();

                        // Setting the footer back to Normal lets the scroll listener request the
                        // next page.
                        BaseRecyclerAdapter.setFooterState(binding.recyclerView, LoadingFooter.State.Normal);
                    }
                }

                // Reached for every response with a non-null order list, so the counter also moves
                // past an empty page.
                page++;
            }
        });
    }

    @Override
    protected RecordListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The header is inflated here, ahead of the main binding, and kept for setupList to attach
        // when there are no orders.
        headerBinding = OrderHeaderBinding.inflate(inflater, container, false);
        headerBinding.viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.finishActivityByClass(TabPagerActivity.class);
                EventBus.getDefault().post(new CartCountEvent(true, 3));
            }
        });
        return RecordListBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        loadOrders(true);
    }

    @Override
    public void initView() {
        registerEvent();

        Bundle args = getArguments();
        // Expects the arguments from newInstance; a missing "type" key becomes -1.
        type = args.getInt("type", -1);
    }

    @Override
    public void onDestroy() {
        if (goodsList != null) {
            goodsList.clear();
        }
        if (orderList != null) {
            orderList.clear();
        }

        super.onDestroy();
    }

    /**
     * A CloseEvent with refresh set, such as those posted by deleteOrder and OrderRefreshCallback,
     * resets to page 1 and reloads without a progress dialog, but only while the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseEvent event) {
        if (event.isRefresh() && !isViewDestroyed()) {
            page = 1;
            loadOrders(false);
        }
    }

    /**
     * A successful SignUpEvent also reloads page 1 without a progress dialog, but only while the
     * view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignUpEvent event) {
        if (event.isSuccess() && !isViewDestroyed()) {
            page = 1;
            loadOrders(false);
        }
    }
}
