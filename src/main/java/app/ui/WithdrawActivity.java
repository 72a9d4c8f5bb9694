/*
 * Lets the user withdraw an amount from the wallet balance to a chosen withdrawal account.
 * initView reads the minimum amount and the balance from AppConstants.orderData, wires a
 * TextWatcher that trims and validates the typed amount, and builds the account adapter and a
 * dialog anchored to the bottom of the screen that lists the accounts. initData then fetches the
 * accounts and applies the first default one. Picking an account goes through applyAccount, which
 * sets rate, chosenId and selectedId, the state that validation, submission and row highlighting
 * read. The submit view repeats the validation, asks for confirmation, and on success posts a
 * wallet refresh event, closes this screen and opens WithdrawTimeActivity.
 */
package app.ui;

import app.binding.EditFormBinding3;
import app.binding.ItemWithdrawOptionBinding;
import app.binding.RelativeTitleBinding;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.api.ListCallback;
import app.model.ApiResponse;
import app.model.WithdrawalInfo;
import app.model.WithdrawOptionResponse;
import app.model.WithdrawResult;

import org.greenrobot.eventbus.ThreadMode;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;

import app.model.wrapper.LoginStateEvent;
import app.model.wrapper.WalletRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.cache.ConfirmDialog;
import app.cache.ImageLoader;
import app.cache.ToastHelper;

public class WithdrawActivity extends app.ui.BaseActivity<EditFormBinding3> {
    /**
     * Reused buffer for the selected account's label. applyAccount empties it with setLength(0)
     * before each use.
     */
    StringBuilder accountText = new StringBuilder();
    private Dialog dialog;
    private BaseRecyclerAdapter<WithdrawOptionResponse.DataBean, ItemWithdrawOptionBinding> adapter;

    /**
     * Stays 0 unless orderData holds a wallet amount that passes CommonUtils.isDecimal. While it
     * is 0, any amount that reaches the balance check is refused.
     */
    private double balance = 0;
    /**
     * 0 until applyAccount runs for the first time.
     */
    private double rate = 0;
    /**
     * -1 means no account has been chosen, and the submit click then does nothing. applyAccount
     * sets it to the same id as selectedId.
     */
    private int chosenId = -1;

    /**
     * Used as is when AppConstants.orderData is null; otherwise initView replaces it with
     * getMin_withdrawal_amount().
     */
    private double minAmount = 20;

    private RelativeTitleBinding addFooterBinding;

    /**
     * Sends the amount and the account id as strings. On success a WalletRefreshEvent(true) is
     * posted before this screen finishes, and the result's created_at goes to
     * WithdrawTimeActivity.start, which launches nothing for a null time. A null response does
     * nothing.
     */
    private void submitWithdraw(String amount, String chosenId) {
        ApiClient.getInstance().withdrawAmount(context, amount, chosenId, new ObjectCallback<ApiResponse<WithdrawResult>>() {
            @Override
            protected void onSuccess(ApiResponse<WithdrawResult> response) {
                if (response == null) {
                    return;
                }
                EventBus.getDefault().post(new WalletRefreshEvent(true));
                ToastHelper.showToastText(response.getMsg());
                // 结束当前
                finishSelf();
                // 跳转至提现时间页面
                WithdrawTimeActivity.start(context, response.getData().getCreated_at());
            }
        });
    }

    /**
     * Changes only the background drawable of labelThirteen, R.drawable.ge for enabled and
     * R.drawable.ga otherwise. Whether the view can be clicked is left unchanged.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            binding.labelThirteen.setBackgroundResource(R.drawable.ge);
        } else {
            binding.labelThirteen.setBackgroundResource(R.drawable.ga);
        }
    }

    private List<WithdrawOptionResponse.DataBean> accounts = new ArrayList<>();

    /**
     * Builds the adapter shown in the selector dialog. It must exist before initSelectorDialog
     * wraps it, which sets the call order in initView.
     */
    private void setupAccountList() {
        adapter = new BaseRecyclerAdapter<WithdrawOptionResponse.DataBean, ItemWithdrawOptionBinding>(context, accounts) {
            @Override
            protected void bindItem(ItemWithdrawOptionBinding itemBinding, WithdrawOptionResponse.DataBean item, int position) {
                // The row whose id equals selectedId gets R.drawable.g3 and every other row gets
                // gj, so the adapter must be notified after selectedId changes.
                if (selectedId == item.getId()) {
                    itemBinding.background.setBackgroundResource(R.drawable.g3);
                } else {
                    itemBinding.background.setBackgroundResource(R.drawable.gj);
                }
                if (CommonUtils.isRtl()) {
                    itemBinding.nameText.setText("(" + item.getAccount() + ")" + item.getName());
                } else {
                    itemBinding.nameText.setText(item.getName() + "(" + item.getAccount() + ")");
                }
                ImageLoader.loadImage(context, item.getLocalurl(), itemBinding.image);
                itemBinding.rateText.setText(String.format(getString(R.string.o5), CommonUtils.formatCurrency(item.getRate())));
            }

            @Override
            protected ItemWithdrawOptionBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemWithdrawOptionBinding.inflateWithParent(inflater, parent, false);
            }
        };
        // Row taps go to onAccountPicked with the position the adapter reports.
        adapter.setOnItemClickListener((view, position) -> {
            onAccountPicked(view, position);
        });
    }

    /**
     * Holds the same id as chosenId. bindItem compares it with each row's id to choose the
     * highlighted background.
     */
    private int selectedId = -1;
    /**
     * After the base onError runs, a failed request closes the screen with finishSelf. On success
     * the list is replaced and the first account whose is_default equals "1" is applied, and the
     * break ignores any later defaults: accounts A "0", B "1" and C "1" apply B.
     */
    private void loadAccounts() {
        ApiClient.getInstance().getWithdrawalMethods(context, true, new ListCallback<WithdrawOptionResponse>() {
            @Override
            protected void onError() {
                super.onError();
                finishSelf();
            }

            @Override
            protected void onSuccess(WithdrawOptionResponse response) {
                if (response == null) {
                    return;
                }
                accounts.clear();
                accounts.addAll(response.getData());

                boolean selected = false;
                // The adapter is notified only when at least one account came back.
                if (accounts.size() > 0) {
                    adapter.notifyDataSetChanged();
                    for (WithdrawOptionResponse.DataBean account : accounts) {
                        if (account.getIs_default().equals("1")) {
                            applyAccount(account);
                            selected = true;
                            break;
                        }
                    }
                }
                // With no default account, labelFive is shown and secondaryGroup hidden. When a
                // default was applied, the reverse holds.
                if (!selected) {
                    binding.labelFive.setVisibility(View.VISIBLE);
                    binding.secondaryGroup.setVisibility(View.GONE);
                } else {
                    binding.labelFive.setVisibility(View.GONE);
                    binding.secondaryGroup.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * The dialog window takes the full width, wraps its content height, sits at the bottom with
     * gravity BOTTOM and uses R.style.o4 animations. If getWindow returns null the method stops
     * there, after dialog is assigned but before the list, footer and cancel button are set up.
     */
    private void initSelectorDialog() {
        dialog = new Dialog(this, R.style.er);
        dialog.setContentView(R.layout.cu);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // The changes below take effect only when passed back through setAttributes.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.o4);
        layoutParams.gravity = Gravity.BOTTOM;

        window.setAttributes(layoutParams);

        dialog.setCancelable(true);

        TextView titleView = dialog.findViewById(R.id.ww);
        titleView.setText(getString(R.string.ov));
        RecyclerView recyclerView = dialog.findViewById(R.id.rp);
        // The dialog's list wraps the adapter built in setupAccountList, so adapter must be
        // non-null at this point.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(headerFooterAdapter);
        // 指定布局和方向，方向不指定就是纵向的
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The "add account" row is attached as a footer, so it appears below the account list in
        // the dialog.
        addFooterBinding = RelativeTitleBinding.inflateWithParent(getLayoutInflater(), recyclerView, false);
        HeaderFooterUtil.attachFooterView(recyclerView, addFooterBinding.getRoot());

        // 取消点击
        dialog.findViewById(R.id.i_).setOnClickListener(view -> {
            onDialogCancel(view);
        });
        // The footer opens WithdrawAccountActivity with no account, to add a new one.
        addFooterBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转至新增账户页面
                startPage(WithdrawAccountActivity.class);
            }
        });

    }

    /**
     * Applies the tapped account and switches labelFive and secondaryGroup to the same state
     * loadAccounts uses when a default exists. It then rebinds the rows so the highlight moves,
     * and closes the dialog.
     */
    private void onAccountPicked(View view, int position) {
        applyAccount(accounts.get(position));
        binding.labelFive.setVisibility(View.GONE);
        binding.secondaryGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    private void onDialogCancel(View view) {
        dialog.dismiss();
    }

    /**
     * Sets the state that the rest of the screen reads from the chosen account: rate for
     * validation, chosenId for submission and selectedId for row highlighting. It also fills
     * labelFour with the name text, labelThree with the rate text and imageOne with the account
     * image.
     */
    private void applyAccount(WithdrawOptionResponse.DataBean item) {
        accountText.setLength(0);

        rate = item.getRate().doubleValue();
        chosenId = item.getId();

        if (CommonUtils.isRtl()) {
            accountText.append("(").append(item.getAccount()).append(")").append(item.getName());
        } else {
            accountText.append(item.getName()).append("(").append(item.getAccount()).append(")");
        }

        // 应用当前选中的 ID
        selectedId = item.getId();

        binding.labelFour.setText(accountText.toString());
        binding.labelThree.setText(String.format(getString(R.string.o5), CommonUtils.formatCurrency(item.getRate())));
        ImageLoader.loadImage(context, item.getLocalurl(), binding.imageOne);
    }

    @Override
    protected EditFormBinding3 createBinding() {
        return EditFormBinding3.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        loadAccounts();
    }

    @Override
    protected void initView() {
        registerEventBus();
        // When orderData is null, minAmount stays 20 and balance stays 0. A wallet amount that
        // fails isDecimal also leaves balance at 0.
        if (AppConstants.orderData != null) {
            minAmount = AppConstants.orderData.getMin_withdrawal_amount();
            WithdrawalInfo.WalletBean wallet = AppConstants.orderData.getWallet();
            if (wallet != null) {
                String amount = wallet.getAmount();
                if (CommonUtils.isDecimal(amount)) {
                    balance = Double.parseDouble(amount);
                }
            }
        }
        binding.labelTwelve.setText(MainActivity.currencySymbol);
        // The balance is shown through R.string.o1, using formatCurrency(balance).
        binding.labelTwo.setText(String.format(getString(R.string.o1), CommonUtils.formatCurrency(balance)));
        // For this one currency symbol the field accepts whole numbers only, because
        // TYPE_CLASS_NUMBER without the decimal flag rejects the point.
        if (MainActivity.currencySymbol.equals("\uffe5")) {
            binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText inside this method fires the watcher again with the corrected
                // text, so the nested call validates that text.
                String text = s.toString();
                //判断第一个字符是否是小数点
                if (text.startsWith(".")) {
                    //拼接0
                    binding.inputField.setText("0" + text);
                    // Moves the cursor to the end of the rewritten text: ".5" has length 2, and
                    // "0.5" has length 3.
                    binding.inputField.setSelection(text.length() + 1);
                }
                //判断是否存在小数点
                if (text.contains(".")) {
                    // Keeps at most two digits after the point. For "12.345" the index is 2 and 6
                    // - 2 - 1 = 3 digits follow it, so the text becomes substring(0, 5), "12.34",
                    // with the cursor at 5.
                    int index = text.indexOf(".");
                    // 判断小数点后边的长度是否大于2
                    if (text.length() - index - 1 > 2) {
                        // 截取到小数点后两位
                        text = text.substring(0, index + 1 + 2);
                        binding.inputField.setText(text);
                        binding.inputField.setSelection(index + 2 + 1);
                    }
                }
                // Empty or non-decimal text changes nothing, so the previous message, summary and
                // background stay as they were.
                if (text.length() > 0) {
                    // 要校验该值是否满足条件
                    if (CommonUtils.isDecimal(text)) {
                        double value = Double.parseDouble(text);
                        // The checks run in a fixed order and the first failure wins. With
                        // minAmount 20, rate 2 and balance 50: "10" shows the minimum message,
                        // "60" the insufficient-balance message, and "30" passes, showing 2 in
                        // labelNine and formatPriceUp(30 - 2), formatted by formatCurrency, in
                        // labelSeven. An amount equal to rate is refused.
                        if (value < minAmount) {
                            // 提示提现金额最小
                            binding.labelTen.setText(String.format(getString(R.string.oh), CommonUtils.formatCurrency(minAmount)));
                            binding.labelTen.setVisibility(View.VISIBLE);
                            binding.primaryGroup.setVisibility(View.GONE);
                            setSubmitEnabled(false);
                        } else if (value <= rate) {
                            // 提示金额不大于手续费
                            binding.labelTen.setText(String.format(getString(R.string.oj), CommonUtils.formatCurrency(rate)));
                            binding.labelTen.setVisibility(View.VISIBLE);
                            binding.primaryGroup.setVisibility(View.GONE);
                            setSubmitEnabled(false);
                        } else if (value > balance) {
                            // 可提现余额不足
                            binding.labelTen.setText(getString(R.string.oi));
                            binding.labelTen.setVisibility(View.VISIBLE);
                            binding.primaryGroup.setVisibility(View.GONE);
                            setSubmitEnabled(false);
                        } else {
                            // 手续费
                            binding.labelNine.setText(CommonUtils.formatCurrency(rate));
                            // 实际到账金额
                            binding.labelSeven.setText(CommonUtils.formatCurrency(CommonUtils.formatPriceUp((value - rate))));
                            // 允许提现
                            binding.labelTen.setVisibility(View.GONE);
                            // The summary group and the enabled background appear only on this
                            // branch.
                            binding.primaryGroup.setVisibility(View.VISIBLE);
                            setSubmitEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Reads the field again at tap time instead of reusing anything the watcher computed.
        binding.labelThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 校验输入金额
                if (CommonUtils.isDecimal(binding.inputField.getText().toString())) {
                    // The click checks again using a double, because the button's background only
                    // reflects state and does not block the tap.
                    double amount = Double.parseDouble(binding.inputField.getText().toString());

                    // Runs the same checks in the same order as the watcher, but here a failure
                    // only shows the message and leaves the background unchanged. Passing every
                    // check still requires chosenId != -1; otherwise the tap does nothing.
                    if (amount < minAmount) {
                        // 提示提现金额最小
                        binding.labelTen.setText(String.format(getString(R.string.oh), CommonUtils.formatCurrency(minAmount)));
                        binding.labelTen.setVisibility(View.VISIBLE);
                        binding.primaryGroup.setVisibility(View.GONE);
                    } else if (amount <= rate) {
                        // 提示金额不大于手续费
                        binding.labelTen.setText(String.format(getString(R.string.oj), CommonUtils.formatCurrency(rate)));
                        binding.labelTen.setVisibility(View.VISIBLE);
                        binding.primaryGroup.setVisibility(View.GONE);
                    } else if (amount > balance) {
                        // 可提现余额不足
                        binding.labelTen.setText(getString(R.string.oi));
                        binding.labelTen.setVisibility(View.VISIBLE);
                        binding.primaryGroup.setVisibility(View.GONE);
                    } else if (chosenId != -1) {
                        // 弹出确认提现对话框
                        new ConfirmDialog(context, getString(R.string.p7), getString(R.string.nz), () -> {
                            // The amount parsed at tap time is captured, so edits made to the
                            // field after the tap don't change what is sent.
                            confirmSubmit(amount);
                        });
                    }
                }
            }

            // chosenId is read when the confirmation callback runs, not when the submit view was
            // tapped.
            private void confirmSubmit(double value) {
                // The amount is sent as a decimal string, e.g. "100.5". A whole amount such as 100
                // becomes "100.0".
                submitWithdraw("" + value, "" + chosenId);
            }
        });
        // Opens the account selector. The null check covers taps that arrive before
        // initSelectorDialog has run.
        binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        // setupAccountList must come before initSelectorDialog, which wraps adapter.
        setupAccountList();
        initSelectorDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateEvent event) {
        // Fetches the accounts again, which applies the first default account again if one exists.
        if (event.shouldReload()) {
            loadAccounts();
        }
    }
}
