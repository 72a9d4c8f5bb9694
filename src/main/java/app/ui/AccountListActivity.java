/*
 * Shows the user's withdrawal accounts as a list with an "add account" row above them, and lets
 * each account be edited or deleted. initView registers for events and builds the adapter, and
 * initData fetches the accounts from ApiClient into the accounts list. A LoginStateEvent asking
 * for a reload repeats that fetch. Every change to accounts, whether a fresh load or a delete, is
 * followed by notifyDataSetChanged on the adapter.
 */
package app.ui;

import app.binding.AccountListBinding;
import app.binding.ItemWithdrawOptionBinding;
import app.binding.SingleTextBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;

import app.model.BaseResponse;
import app.model.WithdrawOptionResponse;

import org.greenrobot.eventbus.ThreadMode;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;

import app.model.wrapper.LoginStateEvent;

import org.greenrobot.eventbus.Subscribe;

import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;

import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.ToastHelper;

public class AccountListActivity extends BaseActivity<AccountListBinding> {
    private BaseRecyclerAdapter<WithdrawOptionResponse.DataBean, ItemWithdrawOptionBinding> adapter;
    private SingleTextBinding addAccountBinding;

    /**
     * Passed to the adapter in setupList and afterwards only changed in place (clear, addAll,
     * remove), never reassigned.
     */
    private List<WithdrawOptionResponse.DataBean> accounts = new ArrayList<>();

    /**
     * Builds the row adapter and wraps it in a HeaderFooterAdapter so a header view can sit above
     * the rows. It must run before loadData's callback arrives, because that callback calls
     * adapter.notifyDataSetChanged.
     */
    private void setupList() {
        adapter = new BaseRecyclerAdapter<WithdrawOptionResponse.DataBean, ItemWithdrawOptionBinding>(context, accounts) {
            @Override
            protected void bindItem(ItemWithdrawOptionBinding itemBinding, WithdrawOptionResponse.DataBean item, int position) {
                // The account goes in parentheses beside the name, and the order flips for
                // right-to-left layouts: name "Bank" and account "1234" give "Bank(1234)" normally
                // and "(1234)Bank" under RTL.
                if (CommonUtils.isRtl()) {
                    itemBinding.nameText.setText("(" + item.getAccount() + ")" + item.getName());
                } else {
                    itemBinding.nameText.setText(item.getName() + "(" + item.getAccount() + ")");
                }
                // The badge shows only when is_default is exactly the string "1". Each branch sets
                // visibility explicitly because a recycled row may still carry the previous item's
                // state.
                if (item.getIs_default().equals("1")) {
                    itemBinding.defaultBadge.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.defaultBadge.setVisibility(View.GONE);
                }
                itemBinding.deleteButton.setVisibility(View.VISIBLE);
                itemBinding.editButton.setVisibility(View.VISIBLE);
                itemBinding.subtitleView.setVisibility(View.GONE);
                ImageLoader.loadImage(context, item.getLocalurl(), itemBinding.image);
                // The rate goes through CommonUtils.formatCurrency and is then inserted into the
                // R.string.o5 format string.
                itemBinding.rateText.setText(String.format(getString(R.string.o5), CommonUtils.formatCurrency(item.getRate())));
                itemBinding.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转至修改提现账号页面
                        WithdrawAccountActivity.start(context, item);
                    }
                });
                itemBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id is sent as a string. The row is removed only after the server
                        // call succeeds, and the list is not fetched again, so
                        // accounts.remove(item), which drops the first element equal to this item,
                        // is what updates the view.
                        ApiClient.getInstance().deleteWithdrawalMethod(context, item.getId().toString(), new ObjectCallback<BaseResponse>() {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                // A null response skips both the toast and the removal, so the row
                                // stays.
                                if (response == null) {
                                    return;
                                }
                                ToastHelper.showToastText(response.getMsg());
                                // 移除当前项
                                accounts.remove(item);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            @Override
            protected ItemWithdrawOptionBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemWithdrawOptionBinding.inflateWithParent(inflater, parent, false);
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        binding.recyclerView.setAdapter(headerFooterAdapter);
        // Inflated with the RecyclerView as parent but not attached to it, leaving
        // HeaderFooterUtil to attach it.
        addAccountBinding = SingleTextBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        // The header row opens WithdrawAccountActivity with no account, unlike the edit button,
        // which passes the item.
        addAccountBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转至新增账号
                startPage(WithdrawAccountActivity.class);
            }
        });
        // Here the "add account" row is attached as a header, so it appears before the list.
        HeaderFooterUtil.attachHeaderView(binding.recyclerView, addAccountBinding.getRoot());
    }

    @Override
    protected void loadData() {
        // Each load replaces the whole list with clear followed by addAll of response.getData(). A
        // null response leaves the current rows in place.
        ApiClient.getInstance().getWithdrawalMethods(context, true, new ListCallback<WithdrawOptionResponse>() {
            @Override
            protected void onSuccess(WithdrawOptionResponse response) {
                if (response == null) {
                    return;
                }
                accounts.clear();
                accounts.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected AccountListBinding createBinding() {
        return AccountListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        registerEventBus();
        setupList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateEvent event) {
        // Only events whose shouldReload() is true cause a refetch. ThreadMode.MAIN delivers the
        // event on the main thread.
        if (event.shouldReload()) {
            initData();
        }
    }
}
