/*
 * One ProductListFragment per CategoryFilter, all created up front by createFragments in the
 * constructor, with page titles read from items. updateItems removes the old fragments from the
 * FragmentManager and waits for that to finish. It then rebuilds the fragment list from the new
 * items and notifies the pager. getItemPosition returns POSITION_NONE, so the pager drops its
 * current pages and asks getItem again.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.cart.ProductListFragment;

import java.util.ArrayList;
import java.util.List;

import app.model.CategoryFilter;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private List<CategoryFilter> items;

    public TabFragmentAdapter(FragmentManager fm, List<CategoryFilter> items) {
        super(fm);
        this.fragmentManager = fm;
        this.items = items;
        this.fragments = new ArrayList<>();
        createFragments();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from items while the count comes from fragments. The two stay the same
        // length because createFragments makes one fragment per item.
        return items.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Without POSITION_NONE, the pager would keep its existing pages after
        // notifyDataSetChanged, and the fragments built in updateItems would never appear.
        return POSITION_NONE;
    }

    public void updateItems(List<CategoryFilter> newItems) {
        // 清除旧的 Fragments
        if (fragments != null) {
            FragmentTransaction transaction;
            transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            // Forces the removals to finish now, so the pager does not find the old fragments
            // still attached when it rebuilds.
            fragmentManager.executePendingTransactions();

        }
        // 更新数据并创建新的 fragments
        items = newItems;
        fragments = new ArrayList<>();
        createFragments();
        notifyDataSetChanged();
    }


    /**
     * Appends to fragments, so calling it again without first resetting the list adds a second set
     * of pages.
     */
    public void createFragments() {
        // 创建新的 Fragment 实例
        for (CategoryFilter categoryData : items) {
            fragments.add(ProductListFragment.newInstance(
                    categoryData.getClassify_id(),
                    categoryData.getSeries_id(),
                    categoryData.getBrandId()
            ));
        }
    }



}
