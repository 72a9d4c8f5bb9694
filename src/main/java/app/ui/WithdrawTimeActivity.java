/*
 * Shows the time of a withdrawal that was just submitted, passed in through start. Its one action,
 * labelOne, closes this screen and opens WalletActivity through startType3.
 */
package app.ui;

import app.binding.ProfileBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class WithdrawTimeActivity extends BaseActivity<ProfileBinding> {
    public static void start(Context context, String time) {
        // With a null time nothing is launched, and the caller stays where it is.
        if (time == null) {
            return;
        }
        Intent starter = new Intent(context, WithdrawTimeActivity.class);
        starter.putExtra("time", time);
        context.startActivity(starter);
    }

    @Override
    protected ProfileBinding createBinding() {
        return ProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra("time")) {
            binding.labelThree.setText(getIntent().getStringExtra("time"));
        }
        // finishSelf runs before WalletActivity.startType3, so this screen is closed as the wallet
        // opens.
        binding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 结束当前
                finishSelf();
                // 跳转至钱包页面
                WalletActivity.startType3(context);
            }
        });
    }
}
