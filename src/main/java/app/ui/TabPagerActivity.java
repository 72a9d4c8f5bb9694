/*
 * Tabbed screen of five order lists. initView fills five titles and creates one OrderListFragment
 * per tab index from 0 to 4. initData passes the fragments to a ViewPager2 adapter and links the
 * tab strip to the pager with the same titles. initView must run first because setupPager reads
 * both collections.
 */
package app.ui;

import app.binding.TabPagerBinding;
import app.cart.OrderListFragment;
import app.ui.widgets.TabStrip;
import adapters.FragmentListAdapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;

import java.util.ArrayList;

public class TabPagerActivity extends BaseActivity<TabPagerBinding> {

    /**
     * The array length fixes the tab count, and initView's loop creates one fragment per slot.
     */
    private String[] titles = new String[5];
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected TabPagerBinding createBinding() {
        return TabPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setupPager(binding.tabs, binding.pager);
    }

    @Override
    protected void initView() {
        fragments.clear();
        titles[0]=getString(R.string.by);
        titles[1]=getString(R.string.io);
        titles[2]=getString(R.string.ic);
        titles[3]=getString(R.string.ih);
        titles[4]=getString(R.string.hz);
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(OrderListFragment.newInstance(i));
        }
    }

    private void setupPager(TabStrip tabStrip, ViewPager2 pager) {
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        // Keeps up to five pages on each side of the current one, which covers all five tabs, so
        // switching tabs keeps the existing lists.
        pager.setOffscreenPageLimit(5);
        pager.setAdapter(adapter);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        tabStrip.setup(pager, titles);
    }
}
