/*
 * Form for creating or editing a withdrawal account. initIntent reads an optional existing
 * account, initView fills the fields from it, and initData loads the withdrawal options and finds
 * the account's option among them. The picker sets optionIndex. save sends an add or an update
 * request carrying that option's id, and on success it toasts, posts LoginStateEvent(true) and
 * finishes.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.heelsonline.pumps.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.WithdrawAccountBinding;
import app.cache.ToastHelper;
import app.cache.VerifyCodeSender;
import app.model.BaseResponse;
import app.model.WithdrawOptionListResponse;
import app.model.WithdrawOptionResponse;
import app.model.wrapper.LoginStateEvent;

/**
 * Adds a withdrawal account, or edits the one passed in the "account" extra: the withdrawal
 * method, account, recipient, address, other details, the default flag and the e-mail code sent
 * to the user's own address. A saved account posts LoginStateEvent(true) so the account lists
 * reload.
 */
public class WithdrawAccountActivity extends BaseActivity<WithdrawAccountBinding> {
    /**
     * Null means the form adds a new account, and non-null means it updates this one.
     */
    private WithdrawOptionResponse.DataBean account;
    private final List<WithdrawOptionResponse.DataBean> options = new ArrayList<>();
    /**
     * An index into options, where -1 means no option is chosen yet.
     */
    private int optionIndex = -1;
    /**
     * Kept so that the next tap can cancel this sender's countdown.
     */
    private VerifyCodeSender codeSender;

    public static void start(Context context, WithdrawOptionResponse.DataBean account) {
        Intent intent = new Intent(context, WithdrawAccountActivity.class);
        // Sent as a Serializable extra, which initIntent casts back. Passing null opens an empty
        // form for a new account.
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    protected WithdrawAccountBinding createBinding() {
        return WithdrawAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initIntent() {
        account = (WithdrawOptionResponse.DataBean) getIntent().getSerializableExtra("account");
    }

    @Override
    protected void initView() {
        if (account != null) {
            binding.optionText.setText(account.getName());
            binding.accountInput.setText(account.getAccount());
            binding.nameInput.setText(account.getRecipient_name());
            binding.addressInput.setText(account.getAddress());
            binding.otherInput.setText(account.getOther_info());
            // The default flag is the string "1". Any other value, including null, leaves the box
            // unchecked.
            binding.defaultCheck.setChecked("1".equals(account.getIs_default()));
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.optionText.setOnClickListener(v -> showOptionPicker());
        binding.sendCodeButton.setOnClickListener(v -> {
            if (codeSender != null) {
                codeSender.cancelCountdown();
            }
            // A new sender is made on every tap after cancelling the previous countdown, so two
            // countdowns never drive the button at once.
            codeSender = new VerifyCodeSender(4, "", binding.sendCodeButton, context);
        });
        binding.submitButton.setOnClickListener(this::save);
    }

    @Override
    protected void initData() {
        ApiClient.getInstance().getWithdrawalOptions(context, new ObjectCallback<WithdrawOptionListResponse>() {
            @Override
            protected void onSuccess(WithdrawOptionListResponse response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                options.clear();
                options.addAll(response.getData());
                // The match runs only in edit mode. If no option matches, optionIndex stays -1,
                // and if several match, the last one wins.
                for (int i = 0; account != null && i < options.size(); i++) {
                    // Compares with equals, so the two ids must have the same type and value to
                    // match.
                    if (options.get(i).getId().equals(account.getWithdrawal_option_id())) {
                        optionIndex = i;
                    }
                }
            }
        });
    }

    private void showOptionPicker() {
        // Does nothing until the options have loaded, or when the loaded list is empty.
        if (options.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (WithdrawOptionResponse.DataBean option : options) {
            names.add(option.getName());
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            optionIndex = option1;
            binding.optionText.setText(options.get(option1).getName());
        }).setSubmitText(getString(R.string.as)).setCancelText(getString(R.string.c0))
                .setSelectOptions(Math.max(optionIndex, 0)).build();
        picker.setPicker(names);
        picker.show();
    }

    private void save(View view) {
        // For example, optionIndex 2 sends the id of the third loaded option. With -1 an empty id
        // is sent, including in edit mode before the options load and match.
        String optionId = optionIndex == -1 ? "" : options.get(optionIndex).getId().toString();
        // The checkbox is sent as "1" when checked and "0" otherwise.
        String isDefault = binding.defaultCheck.isChecked() ? "1" : "0";
        ObjectCallback<BaseResponse> callback = new ObjectCallback<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                ToastHelper.showToastText(response.getMsg());
                EventBus.getDefault().post(new LoginStateEvent(true));
                finishSelf();
            }
        };
        // Whether an account was passed in decides between adding and updating. Both calls share
        // the same callback and field order.
        if (account == null) {
            ApiClient.getInstance().addWithdrawalMethod(context, optionId, binding.accountInput.getText().toString(),
                    binding.nameInput.getText().toString(), binding.addressInput.getText().toString(),
                    binding.otherInput.getText().toString(), isDefault, binding.codeInput.getText().toString(), callback);
        } else {
            // The account's own id comes first and names the record being updated. The other
            // arguments match the add call.
            ApiClient.getInstance().updateWithdrawalMethod(context, account.getId().toString(), optionId, binding.accountInput.getText().toString(),
                    binding.nameInput.getText().toString(), binding.addressInput.getText().toString(),
                    binding.otherInput.getText().toString(), isDefault, binding.codeInput.getText().toString(), callback);
        }
    }
}
