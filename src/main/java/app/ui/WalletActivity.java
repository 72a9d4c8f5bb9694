/*
 * Shows wallet amounts above a pager of record lists whose layout depends on an integer type from
 * 1 to 4, set by the launch intent, a new intent or the type buttons. Each type change runs
 * updateTabs and then setupPager. updateTabs restyles the three tab buttons, panel visibility and
 * title and wires the matching tab handlers. setupPager redraws the amounts and rebuilds the pager
 * with one list for types 1 and 3 or three lists for types 2 and 4. The tab field records the
 * selected tab as 1 to 3 for type 2 and 4 to 6 for type 4, and setTabState maps both ranges onto
 * the same three buttons.
 */
package app.ui;

import app.binding.DetailScreenBinding;
import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.cart.RecordListFragment;
import app.model.WithdrawalInfo;

import adapters.FragmentListAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import app.model.wrapper.WalletRefreshEvent;
import org.greenrobot.eventbus.Subscribe;

public class WalletActivity extends BaseActivity<DetailScreenBinding> {

    /**
     * Reused on every rebuild: setupPager clears it and then fills it for the current type.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Selected tab: 1 to 3 under type 2 and 4 to 6 under type 4.
     */
    private int tab = 1;
    /**
     * Stays 0 until an intent or a type button sets it; setupPager adds no pages for 0.
     */
    private int type = 0;
    /**
     * Recomputed from AppConstants.homeData on each updateTabs call.
     */
    private boolean distribution = true;

    private void setupPager() {
        updateWallet();
        fragments.clear();
        // The values passed to newInstance are type 1 gives 1, type 2 gives 2 to 4, type 3 gives
        // 5, and type 4 gives 6 to 8, added in the order of pager positions 0 to 2 that the tab
        // handlers select.
        switch (type) {
            case 1:
                fragments.add(RecordListFragment.newInstance(1));
                break;
            case 2:
                fragments.add(RecordListFragment.newInstance(2));
                fragments.add(RecordListFragment.newInstance(3));
                fragments.add(RecordListFragment.newInstance(4));
                break;
            case 3:
                fragments.add(RecordListFragment.newInstance(5));
                break;
            case 4:
                fragments.add(RecordListFragment.newInstance(6));
                fragments.add(RecordListFragment.newInstance(7));
                fragments.add(RecordListFragment.newInstance(8));
                break;
        }
        // Any type outside 1 to 4 leaves the list empty, and no new adapter is set.
        if (fragments.size() > 0) {
            FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
            // Swiping is turned off, so pages change only through the tab handlers' setCurrentItem
            // calls.
            binding.pager.setUserInputEnabled(false);
            binding.pager.setAdapter(adapter);
            binding.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        }
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("type")) {
                // hasExtra guards the read, so the -1 default applies only if the extra is not an
                // int.
                type = intent.getIntExtra("type", -1);
                updateTabs();
                setupPager();
            }
        }
    }

    private void updateTabs() {
        // All three tabs are cleared first, so only the one chosen below ends up highlighted.
        setTabSelected(binding.price, false);
        setTabSelected(binding.subtitle, false);
        setTabSelected(binding.quantity, false);

        // Needs AppConstants.homeData and its distribution value to be non-null, since equals is
        // called on it; only the string "1" turns the group on.
        distribution = AppConstants.homeData.getIs_distribution().equals("1");
        if (distribution) {
            binding.group.setVisibility(View.VISIBLE);
            binding.spacer.setVisibility(View.INVISIBLE);
        } else {
            binding.group.setVisibility(View.GONE);
        }

        // Single-list types highlight only the first tab and hide both side columns.
        if (type == 1 || type == 3) {
            // hide line, change text, show view
            setTabSelected(binding.price, true);
            setTabSelected(binding.subtitle, false);
            setTabSelected(binding.quantity, false);

            binding.leftColumn.setVisibility(View.GONE);
            binding.rightColumn.setVisibility(View.GONE);

            binding.spacer.setVisibility(distribution ? View.VISIBLE : View.INVISIBLE);

            binding.header.setTitleName(type == 1 ? getString(R.string.ha) : getString(R.string.nn));
            if (type == 1) {
                binding.divider.setVisibility(View.VISIBLE);
                binding.separator.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
                binding.separator.setVisibility(View.GONE);
            }
        } else {
            binding.leftColumn.setVisibility(View.VISIBLE);
            binding.rightColumn.setVisibility(View.VISIBLE);

            // Each multi-list type resets tab to its first value, 1 for type 2 and 4 for type 4,
            // so switching type always starts on the first tab.
            if (type == 2) {
                tab = 1;
                binding.divider.setVisibility(View.GONE);
                binding.separator.setVisibility(View.VISIBLE);
                binding.spacer.setVisibility(distribution ? View.VISIBLE : View.INVISIBLE);

                binding.header.setTitleName(getString(R.string.h2));
                binding.subtitle.setText(getString(R.string.ng));
                binding.quantity.setText(getString(R.string.nk));

                // Handlers are rewired on every call so the buttons use the numbering of the
                // current type.
                binding.price.setOnClickListener(this::onTab1Click);
                binding.subtitle.setOnClickListener(this::onTab2Click);
                binding.quantity.setOnClickListener(this::onTab3Click);
            } else if (type == 4) {
                tab = 4;
                binding.divider.setVisibility(View.VISIBLE);
                binding.separator.setVisibility(View.VISIBLE);
                binding.spacer.setVisibility(View.INVISIBLE);

                binding.header.setTitleName(getString(R.string.hf));
                binding.subtitle.setText(getString(R.string.nl));
                binding.quantity.setText(getString(R.string.nm));

                binding.price.setOnClickListener(this::onAltTab1Click);
                binding.subtitle.setOnClickListener(this::onAltTab2Click);
                binding.quantity.setOnClickListener(this::onAltTab3Click);
            }
            // Highlights the reset first tab; types 1 and 3 set their highlight in the branch
            // above instead.
            setTabState(tab, true);
        }
    }

    private void updateWallet() {
        // Without order data or a wallet the previous text stays on screen.
        if (AppConstants.orderData != null && AppConstants.orderData.getWallet() != null) {
            WithdrawalInfo.WalletBean walletBean = AppConstants.orderData.getWallet();
            binding.title.setText(CommonUtils.formatCurrency(walletBean.getAmount()));
            binding.discount.setText(CommonUtils.formatCurrency(walletBean.getCashback_amount()));
            binding.brand.setText(CommonUtils.formatCurrency(walletBean.getInvitation_reward_amount()));
            binding.description.setText(CommonUtils.formatCurrency(walletBean.getWithdrawal_amount()));
            // The format string receives the recent active time and the minimum active days, in
            // that order.
            binding.note.setText(String.format(getString(R.string.hl), AppConstants.orderData.getRecent_active_time(), AppConstants.orderData.getMinimum_active_days()));
        }
    }

    @Override
    protected DetailScreenBinding createBinding() {
        return DetailScreenBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WalletRefreshEvent event) {
        // A refresh request comes before the wallet data is reloaded; the amounts are redrawn on the
        // event without it, which AccountFragment posts once the wallet has been reloaded.
        if (!event.isRefresh()) {
            updateWallet();
        }
    }

    @Override
    protected void initView() {
        // Registered before handleIntent, so refresh events can redraw the amounts once the screen
        // is set up.
        registerEventBus();
        handleIntent(getIntent());

        binding.thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPage(AccountListActivity.class);
            }
        });

        binding.deliveryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPage(WithdrawActivity.class);
            }
        });

        // indicatorOne selects type 2, indicatorThree type 3 and indicatorTwo type 4; no button
        // here selects type 1.
        binding.indicatorOne.setOnClickListener(this::onType2Click);
        binding.indicatorThree.setOnClickListener(this::onType3Click);
        binding.indicatorTwo.setOnClickListener(this::onType4Click);
    }

    @Override
    protected void initData() {

    }

    private void onTab1Click(View v) {
        // Tapping the current tab does nothing. Otherwise the new button is highlighted before the
        // old one is cleared. For example, from tab 3 it highlights the first button, clears the
        // third, stores 1 and shows page 0.
        if (tab != 1) {
            setTabState(1, true);
            setTabState(tab, false);
            tab = 1;
            binding.pager.setCurrentItem(0, false);
        }
    }

    private void onTab2Click(View v) {
        if (tab != 2) {
            setTabState(2, true);
            setTabState(tab, false);
            tab = 2;
            binding.pager.setCurrentItem(1, false);
        }
    }

    private void onTab3Click(View v) {
        if (tab != 3) {
            setTabState(3, true);
            setTabState(tab, false);
            tab = 3;
            binding.pager.setCurrentItem(2, false);
        }
    }

    private void onType2Click(View v) {
        // Skipping the current type avoids rebuilding the pager and resetting the tab.
        if (type != 2) {
            setType(2);
        }
    }

    private void onType3Click(View v) {
        if (type != 3) {
            setType(3);
        }
    }

    private void onType4Click(View v) {
        if (type != 4) {
            setType(4);
        }
    }

    // Type 4 marks its three tabs with the values 4 to 6
    private void onAltTab1Click(View v) {
        // For example, from tab 6, setTabState(1, true) highlights the first button and
        // setTabState(6, false) clears the third through case 6; tab becomes 4 and page 0 is
        // shown.
        if (tab != 4) {
            setTabState(1, true);
            setTabState(tab, false);
            tab = 4;
            binding.pager.setCurrentItem(0, false);
        }
    }

    private void onAltTab2Click(View v) {
        if (tab != 5) {
            setTabState(2, true);
            setTabState(tab, false);
            tab = 5;
            binding.pager.setCurrentItem(1, false);
        }
    }

    private void onAltTab3Click(View v) {
        if (tab != 6) {
            setTabState(3, true);
            setTabState(tab, false);
            tab = 6;
            binding.pager.setCurrentItem(2, false);
        }
    }

    /**
     * Selected tabs get the highlight color and background drawable; unselected ones get the plain
     * color and no background.
     */
    private void setTabSelected(TextView view, boolean isSelected) {
        if (isSelected) {
            view.setTextColor(getColor(R.color.lf));
            view.setBackgroundResource(R.drawable.ga);
        } else {
            view.setTextColor(getColor(R.color.ca));
            view.setBackground(null);
        }
    }

    /**
     * Each startType method only sets the type extra that handleIntent reads.
     */
    public static void startType1(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void startType2(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    public static void startType3(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("type", 3);
        context.startActivity(intent);
    }

    public static void startType4(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("type", 4);
        context.startActivity(intent);
    }

    /**
     * Indexes 1 to 3 and 4 to 6 select the same three buttons; any other index changes nothing.
     */
    private void setTabState(int index, boolean isSelected) {
        switch (index) {
            case 1:
            case 4:
                setTabSelected(binding.price, isSelected);
                break;
            case 2:
            case 5:
                setTabSelected(binding.subtitle, isSelected);
                break;
            case 3:
            case 6:
                setTabSelected(binding.quantity, isSelected);
                break;
        }
    }

    /**
     * Runs the same steps as handleIntent, in the same order: store the type, restyle the tabs,
     * then rebuild the pager.
     */
    private void setType(int newType) {
        type = newType;
        updateTabs();
        setupPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
