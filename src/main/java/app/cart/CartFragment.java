/*
 * Shows the shopping cart as a header above a two-column grid of recommended goods, and sends
 * every cart change to the server through ApiClient. Each successful selection, quantity or delete
 * request first patches the local cart beans. It then calls loadCart, which refills cartList from
 * the server, updates the totals and the select-all icon, and fetches recommendations when none
 * are loaded. The nested row listeners hold the fragment and reach its shared cartList and
 * cartAdapter through static helpers. The flags requestIdle and checkoutEnabled are cleared while
 * a request is pending, and the checkout click does nothing until both are true again.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.GuessLikeAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;
import adapters.OnLoadMoreListener;
import adapters.SpaceItemDecoration;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.ItemBinding;
import app.binding.RefreshListBinding;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.NetworkChecker;
import app.cache.ToastHelper;
import app.event.CartCountEvent;
import app.event.FinishPagesEvent;
import app.model.wrapper.SignUpEvent;
import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;
import app.model.ApiResponse;
import app.model.BaseResponse;
import app.model.CartResponse;
import app.model.GoodsListResponse;
import app.model.OrderRequest;
import app.ui.CheckoutActivity;
import app.ui.MainActivity;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.BaseRecyclerAdapter;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends BaseBindingFragment2<RefreshListBinding> {
    private int maxPage = 20;
    private int pageCount = 0;
    private int currentPage = 1;
    private RecyclerView.LayoutManager layoutManager;
    private HeaderFooterAdapter wrapperAdapter;
    private GuessLikeAdapter recommendAdapter;
    /**
     * Adapter for the cart rows inside the header view. It is built over cartList in
     * initRecyclerViews and notified after each change to that list.
     */
    private BaseListAdapter<CartResponse.DataBean.CartlistBean> cartAdapter;
    /**
     * Header view holding the cart rows, totals and empty-state toolbar. It is inflated in
     * initRecyclerViews and must exist before refreshEmptyState or loadCart touch it.
     */
    private ItemBinding footerBinding;

    /**
     * Recommended goods for the grid. Pull-to-refresh empties this list so that the next loadCart
     * fetches them again.
     */
    private List<GoodsListResponse.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Local copy of the server cart. Each successful loadCart clears and refills it, and the row
     * listeners edit its beans in between.
     */
    private List<CartResponse.DataBean.CartlistBean> cartList = new ArrayList<>();
    /**
     * True when every cart item is selected. It decides which is_select value setAllItemsSelected
     * sends and which icon avatarView shows.
     */
    private boolean allSelected = false;
    /**
     * Set to false by DeleteListener before a delete request and back to true in
     * DeleteCallback.onAfter. The checkout click ignores taps while it is false.
     */
    private boolean checkoutEnabled = true;
    /**
     * False while a select-all or single-item request is in flight, and reset in that request's
     * onAfter whatever the outcome.
     */
    private boolean requestIdle = true;
    private double totalPrice = 0;
    private int selectedIndex = -1;
    /**
     * IdentityHashMap compares keys by reference, so separately created "cart_ids[]" strings
     * become separate entries. Each select-all request clears the map and reuses it.
     */
    private IdentityHashMap<String, String> requestParams = new IdentityHashMap<>();
    /**
     * Collects the selected cart IDs as "id;" pieces for the checkout click, and is reset at the
     * start of each click.
     */
    private StringBuffer cartIdBuilder = new StringBuffer();

    @Override
    protected RefreshListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RefreshListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {
        // Checkout click: gathers the selected items, then opens CheckoutActivity with an order
        // request and a comma-separated list of their cart IDs.
        binding.subtitleView.setOnClickListener(v -> {
            boolean hasSelectedItems = false;

            // 重置购物车ID缓冲区
            cartIdBuilder.setLength(0);

            // 收集选中的购物车项
            List<CartResponse.DataBean.CartlistBean> selectedItems = new ArrayList<>();
            List<OrderRequest.ItemsBean> orderItems = new ArrayList<>();

            for (CartResponse.DataBean.CartlistBean item : cartList) {
                // An item counts as selected only when is_select is the string "1", so is_select
                // must be non-null here.
                if (item.getIs_select().equals("1")) {
                    // 添加到购物车IDs字符串（用于结账页面）
                    cartIdBuilder.append(item.getId()).append(";");

                    // 添加到选中项列表
                    selectedItems.add(item);

                    // 创建订单项请求对象
                    OrderRequest.ItemsBean orderItem = new OrderRequest.ItemsBean(
                            item.getSku_id(),
                            item.getId(),
                            item.getNum() + ""
                    );
                    // Each order item carries the sku ID, the cart ID and the quantity as text.
                    orderItems.add(orderItem);

                    hasSelectedItems = true;
                }
            }

            // 检查请求状态和结账按钮状态
            if (!requestIdle || !checkoutEnabled) {
                return; // 如果请求不空闲或结账按钮禁用，直接返回
            }

            // The busy check above runs after the loop, so a tap during a pending request still
            // rebuilds cartIdBuilder but opens nothing.
            if (hasSelectedItems) {
                // 创建订单请求对象
                OrderRequest orderRequest = new OrderRequest();
                orderRequest.setCheckout_type("1");
                orderRequest.setItems(orderItems);

                // 处理购物车ID字符串
                if (cartIdBuilder != null) {
                    // Worked example: selecting IDs 12 and 15 gives "12;15;", which becomes
                    // "12,15," and is then cut to length 6 - 1, giving "12,15". The builder's
                    // length can be used because the replace swaps one character for one.
                    String cartIdsStr = cartIdBuilder.toString().replace(";", ",");
                    if (cartIdsStr.contains(",")) {
                        cartIdsStr = cartIdsStr.substring(0, cartIdBuilder.length() - 1);
                    }

                    // 启动结账页面
                    CheckoutActivity.startFromCart(
                            context,
                            orderRequest,
                            cartIdsStr
                    );
                }
            } else {
                // 显示提示信息
                ToastHelper.showLongToastText(getString(R.string.bf));
            }
        });

        // 全选按钮点击事件
        binding.separator.setOnClickListener(this::onSelectAllClick);
    }

    @Override
    public void loadData() {
        loadCart();
    }

    @Override
    public void initView() {

        // 初始化RecyclerView（商品列表）
        initRecyclerViews();
        // Load-more is off, so only pull-to-refresh reloads the screen.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                // When offline, the spinner stops at once and the current data stays on screen.
                if (!NetworkChecker.checkNetwork(context)) {
                    binding.refreshLayout.finishRefresh();
                    return;
                }
                // Emptying goodsList makes loadCart fetch recommendations again, because it
                // reloads them only when this list is empty.
                goodsList.clear();
                recommendAdapter.notifyDataSetChanged();
                loadCart();
            }
        });
        registerEvent();
    }

    private void initRecyclerViews() {
        // 初始化RecyclerView（商品列表）
        int column = 2;
        // Two columns for recommended goods. The span lookup below makes header and footer rows
        // take both columns.
        layoutManager = new GridLayoutManager(context, column);
        binding.recyclerView.setLayoutManager(layoutManager);

        // 初始化头部购物车布局（购物车列表）
        footerBinding = ItemBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        CommonUtils.setRandomText(footerBinding.getRoot().findViewById(R.id.hn), 12, 4);
        CommonUtils.setRandomText(footerBinding.getRoot().findViewById(R.id.a30), 5, 20);
        // Posts CartCountEvent(true, 0) to the default EventBus. This fragment has no handler for
        // that event.
        footerBinding.label4.setOnClickListener(v -> EventBus.getDefault().post(new CartCountEvent(true, 0)));

        // Cart rows bind through CartAdapter, which keeps this fragment so its row listeners can
        // call back into it.
        cartAdapter = new CartAdapter(this, context, R.layout.ew, cartList);
        footerBinding.badge.setAdapter(cartAdapter);
        // 初始化适配器
        recommendAdapter = new GuessLikeAdapter(context, goodsList);
        // HeaderFooterAdapter wraps the recommendations so the cart header can sit above them in
        // the same RecyclerView.
        wrapperAdapter = new HeaderFooterAdapter(recommendAdapter);

        // 设置GridLayoutManager的SpanSizeLookup，使头部和底部布局占满整行
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 如果是头部或底部布局，则占满整行
                boolean isHeaderOrFooter = wrapperAdapter.isHeader(position) ||
                wrapperAdapter.isFooter(position);
                // Header and footer rows span the full grid width as returned by getSpanCount(). Recommended
                // products take 1 of the 2 columns.
                return isHeaderOrFooter ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
            }
        });

        // 添加间隔装饰器
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(context));
        binding.recyclerView.setAdapter(wrapperAdapter);

        // 设置头部视图
        HeaderFooterUtil.attachHeaderView(binding.recyclerView, footerBinding.getRoot());
    }

    // 全选按钮点击事件处理
    private void onSelectAllClick(View view) {
        // Toggles select-all. NoopCallback adds no step, because the success handler updates the
        // beans itself.
        setAllItemsSelected(new NoopCallback(this));
    }

     // 设置所有购物车项的选中状态
    private void setAllItemsSelected(final Callback callback) {
        // For a null or empty cart, no request is sent and requestIdle is left unchanged.
        if (cartList == null || cartList.size() == 0) {
            return;
        }

        // 标记请求进行中
        requestIdle = false;

        // 清空请求参数
        requestParams.clear();

        // 收集所有购物车ID（IdentityHashMap 按引用区分键，每个ID各占一项）
        StringBuilder cartIds = new StringBuilder();
        for (CartResponse.DataBean.CartlistBean item : cartList) {
            cartIds.append(item.getId()).append(",");
            requestParams.put(new String("cart_ids[]"), item.getId()+"");
        }
        cartIds.substring(0, cartIds.length() - 1); // 截掉最后一个逗号（返回值未使用）

        // 添加选中状态参数
        if (requestParams.size() > 0) {
            // Sends the opposite of the current state: when allSelected is false it sends "1" to
            // select all, otherwise "0" to clear all. The size check always passes, because the
            // non-empty cart added at least one ID.
            requestParams.put("is_select", allSelected ? "0" : "1");
        }

        // 发送更新请求
        ApiClient.getInstance().updateCartChoice(context, requestParams, new ObjectCallback<BaseResponse>() {
            @Override
            protected void onAfter() {
                // 请求完成后重置请求状态
                requestIdle = true;
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // A null response leaves local state unchanged. requestIdle is still reset by
                // onAfter.
                if (response == null) {
                    return;
                }

                // 执行回调
                callback.run();

                // 更新本地状态
                if (!allSelected) {
                    // 全选状态
                    allSelected = true;

                    // 更新所有商品选中状态
                    for (int i = 0; i < cartList.size(); i++) {
                        // Flips allSelected and writes the same flag into every local bean, so the
                        // rows and icon update before loadCart's server copy arrives.
                        cartList.get(i).setIs_select("1");
                    }

                    // 更新UI显示
                    binding.avatarView.setImageResource(R.mipmap.db);
                } else {
                    // 取消全选状态
                    allSelected = false;

                    // 更新所有商品选中状态
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setIs_select("0");
                    }

                    // 更新UI显示
                    binding.avatarView.setImageResource(R.mipmap.ds);
                }

                // 通知适配器数据变化
                cartAdapter.notifyDataSetChanged();

                // 输出操作结果
                LogUtils.i(response.getMsg());

                // Reloads from the server so the local flags and totals match it.
                loadCart();
            }
        });
    }

    // 请求购物车项更新
    private void requestCartItemUpdate(String cartId, String quantity, boolean selected, Callback callback) {
        // 标记请求进行中
        requestIdle = false;

        // 调用API更新购物车项
        ApiClient.getInstance().updateCartItem(context, cartId, quantity, selected, new ObjectCallback<BaseResponse>() {
            @Override
            protected void onAfter() {
                // 请求完成后重置请求状态
                requestIdle = true;
            }

            // On a non-null response, callback patches the local bean first. updateSelectAllState
            // therefore sees the new flag before loadCart replaces the list.
            @Override
            public void onSuccess(BaseResponse response) {
                if (response == null) {
                    return;
                }

                // 执行回调
                if (callback != null) {
                    callback.run();
                }

                // 更新全选状态
                updateSelectAllState();

                // 输出操作结果
                LogUtils.i(response.getMsg());

                loadCart();
            }
        });
    }

    // 刷新空状态UI
    private void refreshEmptyState() {
        // 根据购物车是否为空显示不同的内容
        if (cartList.size() == 0) {
            // 购物车为空时，隐藏内容区域，显示工具栏
            binding.contentLayout.setVisibility(View.GONE);
            // An empty cart hides the main content bar and the header content, and shows the
            // header toolbar instead. A non-empty cart reverses all three.
            footerBinding.content.setVisibility(View.GONE);
            footerBinding.toolbar.setVisibility(View.VISIBLE);
        } else {
            // 购物车不为空时，显示内容区域，隐藏工具栏
            binding.contentLayout.setVisibility(View.VISIBLE);
            footerBinding.content.setVisibility(View.VISIBLE);
            footerBinding.toolbar.setVisibility(View.GONE);
        }
    }

    // 更新全选按钮状态
    private void updateSelectAllState() {
        // Redraws the rows, then works out allSelected from the item flags. A null or empty cart
        // counts as not all selected.
        cartAdapter.notifyDataSetChanged();
        if(cartList==null || cartList.size()==0){
            binding.avatarView.setImageResource(R.mipmap.ds);
            allSelected = false;
            return;
        }
        // Scans for the first unselected item. With flags [1,1,0] the scan stops at 2, and 2 < 3
        // means not all are selected. With [1,1] it reaches 2 == size and breaks, so all are
        // selected.
        int position = 0;
        while(cartList.get(position).getIs_select().equals("1")){
            position++;
            if(position == cartList.size()){
                break;
            }
        }
        if(position<cartList.size()){
            binding.avatarView.setImageResource(R.mipmap.ds);
            allSelected = false;
        }else{
            binding.avatarView.setImageResource(R.mipmap.db);
            allSelected = true;
        }
    }

    // 加载购物车数据
    public void loadCart() {
        // Fetches the cart. onAfter ends the refresh spinner however the request ends.
        ApiClient.getInstance().getCartList(context, new ObjectCallback<CartResponse>() {
                    @Override
                    public void onAfter() {
                        binding.refreshLayout.finishRefresh();
                    }

                        @Override
                        public void onSuccess(CartResponse response) {
                            // A null response or missing cart list returns without touching
                            // cartList, and onAfter still ends the refresh.
                            if (response == null) return;

                        if (response.getData() == null || response.getData().getCartlist() == null) {
                            return;
                        }

                            // Clears and refills cartList in place. The empty state and adapter
                            // are updated just after.
                            cartList.clear();
                            cartList.addAll(response.getData().getCartlist());

                            // 更新UI
                            refreshEmptyState();
                            // Ends the refresh state on success as well; onAfter also calls
                            // finishRefresh().
                            binding.refreshLayout.finishRefresh(1000);

                            // Fetches recommendations only when none are loaded, that is on the
                            // first load and after a pull-to-refresh.
                            if (goodsList.size() == 0) {
                                loadRecommendGoods();
                            }

                            // 刷新列表内容
                            cartAdapter.notifyDataSetChanged();

                            // An empty cart stops here, so the total and count text keep their
                            // previous values.
                            if (cartList.size() == 0) {
                                return;
                            }

                            // 更新总价和商品数量
                            binding.titleView.setText(CommonUtils.formatCurrency(response.getData().getTotal()));
                            footerBinding.label6.setText(CommonUtils.formatCurrency(response.getData().getTotal()));
                            footerBinding.label5.setText(String.format(getString(R.string.bi), response.getData().getItem()));

                            // 更新全选按钮状态
                            updateSelectAllState();
                        }
                    });
    }

    // 加载推荐商品（猜你喜欢）
    private void loadRecommendGoods() {
        // Fetches recommended goods and ignores any response whose data or goods list is null.
        ApiClient.getInstance().getRecommendedProducts(context,new ObjectCallback<ApiResponse<GoodsListResponse>>() {
                    @Override
                    public void onSuccess(ApiResponse<GoodsListResponse> response) {
                            if (response != null && response.getData() != null && response.getData().getGoods_list() != null) {
                            // On page 1 the results replace the list; on any other page they are
                            // appended.
                            if (currentPage == 1) {
                                goodsList.clear();
                            }
                            goodsList.addAll(response.getData().getGoods_list());
                            recommendAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishPagesEvent event) {
        // Reloads the cart only when the event reports finish and MainActivity.cashbackEnabled is
        // true.
        if(event.isFinish() && MainActivity.cashbackEnabled){
            loadCart();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignUpEvent event) {
        // Reloads the cart after a successful sign-up event.
        if (event.isSuccess()) {
            loadCart();
        }
    }

    // 分页加载监听器
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = BaseRecyclerAdapter.getFooterState(binding.recyclerView);
            if (state == LoadingFooter.State.Loading) {
                LogUtils.i("@Rowan", "the state is Loading, just wait..");
                return;
            }
            if (currentPage < maxPage) {
                // loading more
                BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Loading, null);
                loadCart();
            } else {
                // the end
                BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Static helpers that let the nested listeners act on the fragment instance they hold.
     */
    static void updateCartItem(CartFragment fragment, String cartId, String quantity, boolean selected, Callback callback) {
        fragment.requestCartItemUpdate(cartId, quantity, selected, callback);
    }

    /**
     * Called with false before a delete request and with true in DeleteCallback.onAfter.
     */
    static void setCheckoutEnabled(CartFragment fragment, boolean enabled) {
        fragment.checkoutEnabled = enabled;
    }

    static List<CartResponse.DataBean.CartlistBean> getCartList(CartFragment fragment) {
        return fragment.cartList;
    }

    static BaseListAdapter<CartResponse.DataBean.CartlistBean> getCartAdapter(CartFragment fragment) {
        return fragment.cartAdapter;
    }

    static void callRefreshEmptyState(CartFragment fragment) {
        fragment.refreshEmptyState();
    }

    static GuessLikeAdapter getRecommendAdapter(CartFragment fragment) {
        return fragment.recommendAdapter;
    }

    // 内部类：购物车适配器
    static class CartAdapter extends BaseListAdapter<CartResponse.DataBean.CartlistBean> {
        /**
         * Fragment that this adapter's row listeners send their requests through.
         */
        private final CartFragment fragment;

        public CartAdapter(CartFragment fragment, Context context, int layoutId, List<CartResponse.DataBean.CartlistBean> datas) {
            super(context, layoutId, datas);
            this.fragment = fragment;
        }

        /**
         * Rebinds a row. A new set of listeners is created on each bind, and each one captures
         * that row's item.
         */
        @Override
        protected void convert(SortViewHolder holder, CartResponse.DataBean.CartlistBean item, int position) {
            // 设置选中状态
            if (item.getIs_select().equals("1")) {
                holder.setImageResource(R.id.jf, R.mipmap.db);
            } else {
                holder.setImageResource(R.id.jf, R.mipmap.ds);
            }

            // 加载图片
            ImageLoader.loadImage(context, item.getImages(), (ImageView) holder.getView(R.id.iw));

            // 设置文本信息
            holder.setText(R.id.z3, item.getGoods_name());

            // 处理商品规格信息
            String specStr = "";
            // Joins the specs, for example Color/Red and Size/38 into "Color: Red, Size: 38, ",
            // which is then trimmed to "Color: Red, Size: 38". No specs give "" with nothing
            // trimmed.
            for (CartResponse.DataBean.CartlistBean.SpecsBean spec : item.getSpecs()) {
                specStr += spec.getKey() + ": " + spec.getValue() + ", ";
            }
            if (specStr.endsWith(", ")) {
                specStr = specStr.substring(0, specStr.length() - 2);
            }
            holder.setText(R.id.a17, specStr);

            holder.setText(R.id.yq, CommonUtils.formatCurrency(item.getSales_price()));
            holder.setText(R.id.zf, item.getNum() + "");

            // 设置点击事件
            holder.setOnClickListener(R.id.i3, new QuantityIncreaseListener(this, item));
            holder.setOnClickListener(R.id.jl, new QuantityDecreaseListener(this, item));
            holder.setOnClickListener(R.id.ir, new DeleteListener(this, item));
            holder.setOnClickListener(R.id.dx, new SelectItemListener(this, item, position));
        }

        // 数量增加监听器
        static class QuantityIncreaseListener implements View.OnClickListener {
            private final CartResponse.DataBean.CartlistBean bean;
            private final CartAdapter cartAdapter;

            public QuantityIncreaseListener(CartAdapter adapter, CartResponse.DataBean.CartlistBean item) {
                this.cartAdapter = adapter;
                this.bean = item;
            }

            @Override
            public void onClick(View v) {
                // Evaluated left to right, so a quantity of 3 gives the int 4 and then "4", not
                // "31".
                String quantity = bean.getNum() + 1 + "";
                // Keeps the item's current selection flag. SetNumCallback writes the new quantity
                // into the bean only after a successful response.
                updateCartItem(cartAdapter.fragment, bean.getId() + "", quantity, bean.getIs_select().equals("1"), new SetNumCallback(this, quantity));
            }

            // 设置新数量的回调
            static class SetNumCallback implements Callback {
                private final String quantity;
                private final QuantityIncreaseListener quantityListener;

                public SetNumCallback(QuantityIncreaseListener listener, String quantity) {
                    this.quantityListener = listener;
                    this.quantity = quantity;
                }

                @Override
                public void run() {
                    // Parses the same string that was sent, so the local bean matches the request.
                    quantityListener.bean.setNum(Integer.parseInt(quantity));
                }
            }
        }

        // 数量减少监听器
        static class QuantityDecreaseListener implements View.OnClickListener {
            private final CartResponse.DataBean.CartlistBean bean;
            private final CartAdapter cartAdapter;

            public QuantityDecreaseListener(CartAdapter adapter, CartResponse.DataBean.CartlistBean item) {
                this.cartAdapter = adapter;
                this.bean = item;
            }

            @Override
            public void onClick(View v) {
                int newQuantity = bean.getNum() - 1;
                // Decreasing from 1 would give 0, so instead it shows toast bg and sends nothing.
                // This button never takes the quantity below 1.
                if (newQuantity <= 0) {
                    ToastHelper.showLongToastText(cartAdapter.fragment.getString(R.string.bg));
                    return;
                }
                String quantity = newQuantity + "";
                // The lambda captures newQuantity and applies it to the bean only on success.
                updateCartItem(cartAdapter.fragment, bean.getId() + "", quantity, bean.getIs_select().equals("1"), () -> bean.setNum(newQuantity));
            }
        }

        // 删除项目监听器
        static class DeleteListener implements View.OnClickListener {
            private final CartResponse.DataBean.CartlistBean bean;
            private final CartAdapter cartAdapter;

            public DeleteListener(CartAdapter adapter, CartResponse.DataBean.CartlistBean item) {
                this.cartAdapter = adapter;
                this.bean = item;
            }

            @Override
            public void onClick(View v) {
                // Checkout stays disabled until the delete request finishes. onAfter re-enables
                // it whatever the outcome.
                setCheckoutEnabled(cartAdapter.fragment, false);
                // Asks the server to remove this item by its cart ID sent as text.
                ApiClient.getInstance().removeFromCart(cartAdapter.context, bean.getId() + "", new DeleteCallback(this));
            }

            // 删除操作的回调
            static class DeleteCallback extends ObjectCallback<BaseResponse> {
                private final DeleteListener deleteListener;

                public DeleteCallback(DeleteListener listener) {
                    this.deleteListener = listener;
                }

                @Override
                protected void onAfter() {
                    setCheckoutEnabled(deleteListener.cartAdapter.fragment, true);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    if (response == null) {
                        return;
                    }
                    ToastHelper.showLongToastText(response.getMsg());
                    // Removes the bean from the local list and redraws. If that was the last item
                    // it switches to the empty state, then reloads from the server.
                    getCartList(deleteListener.cartAdapter.fragment).remove(deleteListener.bean);
                    getCartAdapter(deleteListener.cartAdapter.fragment).notifyDataSetChanged();
                    if (getCartList(deleteListener.cartAdapter.fragment).size() == 0) {
                        callRefreshEmptyState(deleteListener.cartAdapter.fragment);
                        getRecommendAdapter(deleteListener.cartAdapter.fragment).notifyDataSetChanged();
                    }
                    deleteListener.cartAdapter.fragment.loadCart();
                }
            }
        }

        // 选择项目监听器
        static class SelectItemListener implements View.OnClickListener {
            private final CartResponse.DataBean.CartlistBean bean;
            private final int position;
            private final CartAdapter cartAdapter;

            public SelectItemListener(CartAdapter adapter, CartResponse.DataBean.CartlistBean item, int pos) {
                this.cartAdapter = adapter;
                this.bean = item;
                this.position = pos;
            }

            private void setSelected(CartResponse.DataBean.CartlistBean bean, boolean currentState, int position) {
                // Writes the flipped flag and puts the bean back at the position captured when the
                // row was bound.
                bean.setIs_select(currentState ? "0" : "1");
                getCartList(cartAdapter.fragment).set(position, bean);
                getCartAdapter(cartAdapter.fragment).notifyDataSetChanged();
            }

            @Override
            public void onClick(View v) {
                // Sends the opposite flag with an unchanged quantity. The local flag flips only on
                // success, through setSelected.
                boolean currentState = bean.getIs_select().equals("1");
                updateCartItem(cartAdapter.fragment, bean.getId() + "", bean.getNum() + "", !currentState, () -> setSelected(bean, currentState, position));
            }
        }
    }

    // 回调接口
    interface Callback {
        /**
         * Runs only after a non-null success response, before the cart is reloaded.
         */
        void run();
    }

    // 空操作回调实现
    static class NoopCallback implements Callback {
        private final CartFragment fragment;

        public NoopCallback(CartFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Does nothing, because setAllItemsSelected updates the beans after calling it.
         */
        @Override
        public void run() {
        }
    }
}
