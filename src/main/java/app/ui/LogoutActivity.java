/*
 * Confirms and performs account deactivation. The user must tick the agreement box and then
 * confirm in a dialog, after which disableAccount is called. On success the stored token and phone
 * are cleared, every activity tracked by ActivityStack is finished, and MainActivity is started.
 */
package app.ui;

import app.binding.LogoutBinding;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SpanUtils;
import com.heelsonline.pumps.R;

import app.ui.widgets.CommonDialog;

import app.model.BaseResponse;

import app.api.ApiClient;
import app.api.ObjectCallback;

import app.cache.ActivityStack;
import app.cache.AppPrefs;
import app.cache.ToastHelper;

public class LogoutActivity extends BaseActivity<LogoutBinding> {
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // OR-ing in the underline flag keeps the paint flags already set on the text.
        binding.originalPriceText.setPaintFlags(binding.originalPriceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreementChanged(buttonView, isChecked));
        binding.confirmButton.setOnClickListener(v -> onConfirmClick(v));

        // Builds the agreement text from lb followed by la, where only la is bold, tinted with bt
        // and clickable.
        SpanUtils.with(binding.agreementText)
                .append(getString(R.string.lb))
                .append(getString(R.string.la))
                .setBold()
                .setClickSpan(context.getColor(R.color.bt), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).create();
    }

    @Override
    protected LogoutBinding createBinding() {
        return LogoutBinding.inflate(getLayoutInflater());
    }

    private static void onAgreementChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * The click does nothing while the agreement box is unticked.
     */
    private void onConfirmClick(View v) {
        if (binding.agreeCheckBox.isChecked()) {
            showLogoutDialog();
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so it closes only through one of its
     * two buttons.
     */
    private void showLogoutDialog() {
        new CommonDialog.Builder(context)
                .setTitle(getString(R.string.l1))
                .setMessage(getString(R.string.l2) + "\n")
                .setCancelable(false)
                .setTitleColor(context.getColor(R.color.bt))
                .setMessageColor(context.getColor(R.color.bt))
                .setPositiveColor(context.getColor(R.color.bt))
                .setNegativeColor(context.getColor(R.color.bt))
                .setPositiveButton(getString(R.string.le), new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialog dialog, View view) {
                        dialog.dismiss();

                        // A zero-delay post on the current thread's looper runs the request after
                        // this click callback returns and the dismiss has been issued.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ApiClient.getInstance().disableAccount(context, new ObjectCallback<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse content) {

                                        ToastHelper.showToastText(content.getMsg());
                                        // Setting the token and phone to empty strings clears the
                                        // stored login before the activity stack is reset.
                                        AppPrefs.setToken(context, "");
                                        AppPrefs.setPhone(context, "");
                                        // Existing activities are finished first, so MainActivity
                                        // starts on an emptied stack.
                                        ActivityStack.finishAllActivities();
                                        Intent intent = new Intent(context, MainActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });

                            }
                        }, 0);
                    }
                })
                .setNegativeButton(getString(R.string.c0), new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })

                .build()
                .show();
    }


}
