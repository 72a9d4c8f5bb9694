/*
 * Requests an email verification code as soon as it is constructed. On success it keeps the
 * returned key for getVerifyKey and runs a 60-second countdown on the given button, disabling it
 * and showing the seconds left until it is enabled again. cancelCountdown ends that countdown
 * early and restores the button.
 */
package app.cache;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.heelsonline.pumps.R;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.model.VerifyCodeResponse;

public class VerifyCodeSender {

    Context context;

    CountDownTimer countdown;
    TextView sendButton;
    /**
     * Stays "" unless an onSuccess callback runs, so getVerifyKey returns "" before then.
     */
    private String verifyKey = "";

    public VerifyCodeSender(int type, String content, TextView button, Context context1) {
        // On a new instance both fields start null, so these checks always take the arguments.
        if (sendButton == null)
            sendButton = button;
        if (context == null)
            context = context1;
        // Type 4 uses sendEmailCodeToSelf instead of sendEmailCode, and content is ignored in that case.
        if (type == 4) {
            ApiClient.getInstance().sendEmailCodeToSelf(context1, new ObjectCallback<VerifyCodeResponse>() {
                @Override
                protected void onSuccess(VerifyCodeResponse response) {
                    startCountdown(response.getMsg());
                    setVerifyKey(response.getData().getKey());
                }
            });
        } else {
            ApiClient.getInstance().sendEmailCode(context1, type + "", content, new ObjectCallback<VerifyCodeResponse>() {
                @Override
                protected void onSuccess(VerifyCodeResponse response) {
                    setVerifyKey(response.getData().getKey());
                    startCountdown(response.getMsg());
                }
            });
        }
    }

    private void startCountdown(String message) {

        // The timer runs 60 000 ms with 1 000 ms ticks; the direct onTick(60000) call shows "60s"
        // and disables the button right away instead of waiting for the timer's first tick.
        countdown = new CodeCountdownTimer(60 * 1000, 1000);
        countdown.start();
        countdown.onTick(60 * 1000);
        //提示
        ToastHelper.showToastText(message);
    }

    public void cancelCountdown() {
        if (countdown != null) {
            // onFinish runs first to restore the button text and make it clickable, then cancel
            // stops any further ticks.
            countdown.onFinish();
            countdown.cancel();
        }
    }

    public String getVerifyKey() {
        return verifyKey;
    }

    private void setVerifyKey(String key) {
        verifyKey = key;
    }

    class CodeCountdownTimer extends CountDownTimer {

        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (context == null) {
                return;
            }
            sendButton.setText(context.getString(R.string.m4));
            sendButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (context == null) {
                return;
            }
            sendButton.setClickable(false);
            // Integer division truncates, so 59 400 ms left shows "59s".
            sendButton.setText((millisUntilFinished / 1000) + "s");
        }
    }
}
