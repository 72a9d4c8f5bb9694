/*
 * Pager adapter over a fixed list of fragments. The page count and page items come straight from
 * that list. getPageTitle uses titles first, then fallbackTitles, then an empty string.
 * destroyItem is overridden with an empty body, so the base class's handling of pages leaving the
 * pager does not run.
 */
package adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ReloadableFragmentAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private List<String> titles;
    private String[] fallbackTitles;

    private OnReloadListener reloadListener;

    public ReloadableFragmentAdapter(FragmentManager fm, String[] fallbackTitles, List<Fragment> fragments, int behavior) {
        // behavior goes unchanged to FragmentStatePagerAdapter, which uses it to decide how
        // off-screen fragments are handled.
        super(fm, behavior);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.fallbackTitles = fallbackTitles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 优先从 titles 列表获取
        if (titles != null && titles.size() > position) {
            return titles.get(position);
        }
        // 其次从 fallbackTitles 获取
        if (fallbackTitles != null && fallbackTitles.length > position) {
            return fallbackTitles[position];
        }
        // 返回不为null的默认值
        return "";
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 空实现
    }

    public interface OnReloadListener{

    }

}
