/*
 * Shows one paged list of records, where an integer state passed in the arguments picks both the
 * row layout and the request that fills it. initView reads the state and builds the matching
 * adapter over the shared items list. loadData, the scroll listener and the refresh event then
 * call loadByState, which increments page and sends the request for that state. Each successful
 * response goes through onDataLoaded, which replaces items on page 1 and appends on later pages.
 * It also switches between the loading footer and the empty view. A WalletRefreshEvent resets page
 * to 0 and reloads from the first page, but only for states 1 and 5.
 */
package app.cart;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.OnLoadMoreListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.api.ListCallback;
import app.binding.CashBackItemBinding;
import app.binding.FourTextBinding;
import app.binding.RecordListBinding;
import app.binding.SixTextItemBinding;
import app.cache.CommonUtils;
import app.model.wrapper.WalletRefreshEvent;
import app.model.TransactionListResponse;
import app.ui.WithdrawDetailActivity;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class RecordListFragment extends BaseBindingFragment2<RecordListBinding> {
    /**
     * Row adapter built by setupAdapter; it stays null for any state outside 1 to 8, and then
     * nothing is attached to the list.
     */
    private BaseRecyclerAdapter<?, ?> adapter;
    /**
     * List type read from the arguments in initView; -1 before that and when no state argument was
     * stored. It selects the row layout in setupAdapter and the request in loadByState.
     */
    private int state = -1;
    /**
     * Upper bound on page for load-more requests; onDataLoaded lowers it when a later page comes
     * back empty.
     */
    private int maxPage = 20;
    /**
     * Last page number requested. Each load method increments it before sending, so 0 means
     * nothing requested yet and the first request asks for page 1.
     */
    private int page = 0;
    private int lastPage = 0;
    /**
     * Backing list passed to every adapter variant; onDataLoaded clears or extends it and then
     * calls notifyDataSetChanged.
     */
    private List<TransactionListResponse.DataBean> items = new ArrayList<>();
    public RecordListFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the adapter for the current state, so it must run after initView has read state.
     * States 1, 2 and 5 to 8 share the six-text row, 3 uses the cash-back row and 4 the four-text
     * row. Any other value leaves the RecyclerView with no adapter, layout manager or scroll
     * listener.
     */
    private void setupAdapter() {
        switch (state) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
                adapter = new
                        BaseRecyclerAdapter<TransactionListResponse.DataBean, SixTextItemBinding>(context,
                        items) {

                    @Override
                    protected SixTextItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        return SixTextItemBinding.inflate(inflater, parent, false);
                    }

                    @Override
                    protected void bindItem(SixTextItemBinding binding, TransactionListResponse.DataBean item, int position) {

                        // Visibility is set on every bind: states 5 to 8 show the fourth and fifth
                        // texts and hide the second, while states 1 and 2 hide the fourth and
                        // fifth and show only the second.
                        if (state == 5 || state == 6 || state == 7 || state == 8) {
                            binding.fifthText.setVisibility(View.VISIBLE);
                            binding.fourthText.setVisibility(View.VISIBLE);
                            binding.secondText.setVisibility(View.INVISIBLE);
                            // State 5 maps status codes 3, 2 and 1 to their own labels, and any
                            // other code gets the default label. The amount comes from getAmount,
                            // and tapping the row opens WithdrawDetailActivity with the record id.
                            if (state == 5) {
                                if (item.getStatus() == 3) {
                                    binding.fifthText.setText(getString(R.string.p1));
                                } else if (item.getStatus() == 2) {
                                    binding.fifthText.setText(getString(R.string.os));
                                } else if (item.getStatus() == 1) {
                                    binding.fifthText.setText(getString(R.string.ny));
                                } else {
                                    binding.fifthText.setText(getString(R.string.om));
                                }
                                binding.thirdText.setText(item.getName());
                                binding.fourthText.setText(CommonUtils.formatCurrency(item.getAmount()));
                                binding.secondText.setText(CommonUtils.formatCurrency(item.getAmount()));
                                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WithdrawDetailActivity.start(context, item.getId());
                                    }
                                });
                            } else {
                                // States 6 to 8 use another status coding: 1 and -1 get their own
                                // labels, and everything else, including 0, gets the same default
                                // label as state 5. The amount is not formatted but joined from
                                // sign, currency and raw transaction amount.
                                if (item.getStatus() == 1) {
                                    binding.fifthText.setText(getString(R.string.p1));
                                } else if (item.getStatus() == -1) {
                                    binding.fifthText.setText(getString(R.string.os));
                                } else {
                                    binding.fifthText.setText(getString(R.string.om));
                                }
                                binding.thirdText.setText(item.getType_label());
                                String value = item.getAmount_symbol() + item.getCurrency() +
                                        item.getTransaction_amount();
                                binding.fourthText.setText(value);
                                binding.secondText.setText(value);
                            }
                        } else {
                            // States 1 and 2 show a single amount in the second text and clear any
                            // click listener on the row.
                            binding.fifthText.setVisibility(View.GONE);
                            binding.fourthText.setVisibility(View.GONE);
                            binding.secondText.setVisibility(View.VISIBLE);
                            binding.thirdText.setText(item.getType_label());
                            String value;
                            // State 2 formats getAmount while state 1 formats
                            // getTransaction_amount. In right-to-left layouts the sign goes after
                            // the number instead of before. For example, a "-" symbol and a
                            // formatted amount of "5.00" read "5.00-" rather than "-5.00".
                            if (state == 2) {
                                if (CommonUtils.isRtl()) {
                                    value=CommonUtils.formatCurrency(item.getAmount())+item.getAmount_symbol();


                                }else{
                                    value = item.getAmount_symbol() +
                                            CommonUtils.formatCurrency(item.getAmount());
                                }
                            } else {
                                if (CommonUtils.isRtl()) {
                                    value=CommonUtils.formatCurrency(item.getTransaction_amount())+item.getAmount_symbol();

                                }else{
                                    value = item.getAmount_symbol() +
                                            CommonUtils.formatCurrency(item.getTransaction_amount());
                                }

                            }
                            binding.secondText.setText(value);
                            binding.getRoot().setOnClickListener(null);
                        }
                        // Description and creation time are set for every state that uses this
                        // row.
                        binding.firstText.setText(item.getDesc());
                        binding.sixthText.setText(item.getCreated_at());
                    }
                };
                break;
            case 3:
                adapter= new BaseRecyclerAdapter<TransactionListResponse.DataBean, CashBackItemBinding>(context, items) {

                    @Override
                    protected CashBackItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        return CashBackItemBinding.inflate(inflater, parent, false);
                    }

                    @Override
                    protected void bindItem(CashBackItemBinding binding, TransactionListResponse.DataBean item, int position) {
                        // Status codes 1, 2 and 3 each pick a label; any other code leaves the
                        // status text unchanged.
                        if (item.getStatus()==1) {
                            binding.statusText.setText(getString(R.string.od));
                        }else if (item.getStatus()==2) {
                            binding.statusText.setText(getString(R.string.o3));
                        }else if (item.getStatus()==3) {
                            binding.statusText.setText(getString(R.string.ob));
                        }
                        binding.orderNumberText.setText(item.getOrder_number());
                        // All three cash-back amounts go through the same currency formatting.
                        binding.cashBackAmountText.setText(CommonUtils.formatCurrency(item.getCash_back_amount()));
                        binding.remainingCashBackText.setText(CommonUtils.formatCurrency(item.getRemaining_cash_back_amount()));
                        binding.totalCashBackText.setText(CommonUtils.formatCurrency(item.getTotal_cash_back_amount()));
                    }


                };
                break;
            case 4:
                adapter= new BaseRecyclerAdapter<TransactionListResponse.DataBean, FourTextBinding>(context, items) {

                    @Override
                    protected FourTextBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        return FourTextBinding.inflate(inflater, parent, false);
                    }

                    @Override
                    protected void bindItem(FourTextBinding binding, TransactionListResponse.DataBean item, int position) {
                        // Types 1 and 2 pick the label; other types leave valueText unchanged. The
                        // order number is shown in dateText, and the order status text is
                        // substituted into the nj format string.
                        if (item.getType()==1) {
                            binding.valueText.setText(getString(R.string.om));
                        }else if (item.getType()==2) {
                            binding.valueText.setText(getString(R.string.oe));
                        }


                        binding.dateText.setText(item.getOrder_number());
                        binding.detailText.setText(String.format(getString(R.string.nj),item.getOrder_status_text()));
                        binding.nameText.setText(item.getDesc());
                    }

                };

                break;
        }
        if (adapter != null) {

            // The adapter is wrapped so the list can show the loading footer that
            // BaseRecyclerAdapter.showFooter switches between states.
            binding.recyclerView.setAdapter(new HeaderFooterAdapter(adapter));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            //添加滚动监听
            binding.recyclerView.addOnScrollListener(loadMoreListener);
        }
    }

    /**
     * Stores state in the arguments bundle under "state". initView reads it back with default -1,
     * so a fragment not created here shows no list.
     */
    public static RecordListFragment newInstance(int state) {
        RecordListFragment fragment = new RecordListFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the cash-back list for the next page, with page and type sent as strings;
     * loadByState uses it only for state 3 with type 1.
     */
    private void loadBillsByType(boolean showLoading, int type) {
        page++;
        ApiClient.getInstance().getCashbackList(context, page+"", type+"", showLoading, new ListCallback<TransactionListResponse>() {
            @Override
            protected void onSuccess(TransactionListResponse data) {
                // A null response is ignored, leaving items, footer and visibility as they were.
                if (data == null) {
                    return;
                }
                onDataLoaded(data);
            }


        });
    }

    /**
     * Requests the cash-back flow for the next page; loadByState uses it only for state 2 with
     * type 0.
     */
    private void loadTransactions(boolean showLoading, int type) {
        page++;
        ApiClient.getInstance().getCashbackFlow(context, page+"", type+"", showLoading, new ListCallback<TransactionListResponse>() {
            @Override
            protected void onSuccess(TransactionListResponse data) {
                if (data == null) {
                    return;
                }
                onDataLoaded(data);
            }


        });
    }

    /**
     * Requests pending orders for the next page; used for state 4.
     */
    private void loadOrderRecords(boolean showLoading) {
        page++;
        ApiClient.getInstance().getPendingOrders(context, page+"", showLoading, new ListCallback<TransactionListResponse>() {
            @Override
            protected void onSuccess(TransactionListResponse data) {
                if (data == null) {
                    return;
                }
                onDataLoaded(data);
            }


        });
    }

    /**
     * Requests withdrawals for the next page; used for state 5, whose rows open the withdrawal
     * detail screen.
     */
    private void loadWithdrawalList(boolean showLoading) {
        page++;
        ApiClient.getInstance().getWithdrawalList(context, page+"", showLoading, new ListCallback<TransactionListResponse>() {
            @Override
            protected void onSuccess(TransactionListResponse data) {
                if (data == null) {
                    return;
                }
                onDataLoaded(data);
            }


        });
    }

    /**
     * Shared by states 6, 7 and 8, which differ only in the status value 0, 1 or 2 sent with the
     * request.
     */
    private void loadReferralRewards(boolean showLoading, int status) {
        page++;
        ApiClient.getInstance().getReferralRewards(context, page+"",status+"", showLoading, new ListCallback<TransactionListResponse>() {
            @Override
            protected void onSuccess(TransactionListResponse data) {
                if (data == null) {
                    return;
                }
                onDataLoaded(data);
            }


        });
    }

    /**
     * Requests wallet details for the next page; used for state 1.
     */
    private void loadAllRecords(boolean showLoading) {
        page++;
        ApiClient.getInstance().getWalletDetail(context, page+"", showLoading, new ListCallback<TransactionListResponse>() {
            @Override
            protected void onSuccess(TransactionListResponse data) {
                if (data == null) {
                    return;
                }
                onDataLoaded(data);
            }


        });
    }

    /**
     * Applies one page of results. A missing or empty data list means either no records at all
     * (page 1) or no more records (later pages). Otherwise page 1 clears the old items first, so a
     * reload after WalletRefreshEvent replaces rather than appends.
     */
    private void onDataLoaded(TransactionListResponse response) {
        if (response.getData() == null || response.getData().size() == 0) {
            if (page > 1) {
                //如果已经是最后一页,则设置上拉刷新状态为完成
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter(
                        (Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                // maxPage is the page limit. After an empty page, it is set to the
                // page number that came back empty, so the check page < maxPage in the load-more
                // listener turns false and no further requests are made. For example, if page 4 is
                // empty, maxPage becomes 4 and further scrolling only shows the end footer.
                maxPage=page;
                return;
            } else {
                // On page 1 an empty result shows the empty view in place of the list.
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                return;
            }
        }
        // Page 1 also makes the list visible again, in case an earlier empty result had hidden it.
        if (page == 1) {
            items.clear();
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // Moving the footer from Loading back to Normal lets the scroll listener accept the next
        // load-more.
        com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter(
                (Activity) context, binding.recyclerView, LoadingFooter.State.Normal, null);
        List<TransactionListResponse.DataBean> dataBeans = response.getData();
        items.addAll(dataBeans);
        // The whole data set is redrawn after each page rather than only the inserted range.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadData() {
        loadByState(true);
    }

    @Override
    public void initView() {
        registerEvent();
        state = getArguments().getInt("state", -1);
        LogUtils.i("IM state:" + state);
        setupAdapter();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WalletRefreshEvent event) {
        if (event.isRefresh()) {
            if (state == 1 || state == 5) {
                page = 0;
                loadByState(true);
            }
        }
    }


    /**
     * The footer state doubles as an in-flight flag: it is set to Loading before a request and set
     * back to Normal or TheEnd by onDataLoaded, so scroll callbacks during a request are ignored.
     * With maxPage at 20 and no empty page, page 19 still loads page 20, and once page reaches 20
     * scrolling only shows the end footer.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            //判断是否正在加载
            if (com.norvotia.mmm.adapter.BaseRecyclerAdapter.getFooterState(binding.recyclerView) == LoadingFooter.State.Loading) {
                LogUtils.i("@Rowan", "the state is Loading, just wait..");
                return;
            }
            if (page < maxPage) {

                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter(
                        (Activity) context, binding.recyclerView, LoadingFooter.State.Loading, null);
                loadByState(false);
            } else {
                //如果已经是最后一页,则设置上拉刷新状态为完成
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter(
                        (Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Maps state to its request: 1 wallet details, 2 cash-back flow with type 0, 3 cash-back list
     * with type 1, 4 pending orders, 5 withdrawals, 6 to 8 referral rewards with status 0 to 2.
     * Any other state sends nothing. Each branch increments page itself, so callers reset page
     * before calling when they want page 1.
     */
    public void loadByState(boolean showLoading) {
        switch (state) {

            case 1:
                loadAllRecords(showLoading);
                break;
            case 2:
                loadTransactions(showLoading,0);
                break;
            case 3:
                loadBillsByType(showLoading, 1);
                break;
            case 4:
                loadOrderRecords(showLoading);
                break;
            case 5:
                loadWithdrawalList(showLoading);
                break;
            case 6:
                loadReferralRewards(showLoading, 0);
                break;
            case 7:
                loadReferralRewards(showLoading, 1);
                break;

            case 8:
                loadReferralRewards(showLoading, 2);
                break;
        }
    }

    @Override
    protected RecordListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RecordListBinding.inflate(inflater, parent, false);
    }
}
