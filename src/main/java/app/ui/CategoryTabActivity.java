/*
 * Loads the article categories and shows one ArticleListFragment page per category in a horizontal
 * ViewPager2 with matching tabs. The network callback fills fragments and titles in the same
 * order, then setupPager binds both to the pager and the tab layout.
 */
package app.ui;

import app.binding.ActivityCategoryTabBinding;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.cart.ArticleListFragment;

import java.util.ArrayList;

import app.model.CategoryResponse3;

import adapters.FragmentListAdapter;

import app.api.ApiClient;
import app.api.ListCallback;

public class CategoryTabActivity extends BaseActivity<ActivityCategoryTabBinding> {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * These labels line up by index with fragments, so tab i names page i.
     */
    private String [] titles;
    private FragmentListAdapter pagerAdapter;

    public static void start(Context context){
        context.startActivity(new Intent(context, CategoryTabActivity.class));
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiClient.getInstance().getInfoCategoryList(context, new ListCallback<CategoryResponse3>() {
            @Override
            protected void onSuccess(CategoryResponse3 response) {
                if(response == null || response.getData() == null){
                    return;
                }
                // The array is sized to the category count, and index moves in step with
                // fragments.add so each label matches its page.
                titles = new String[response.getData().size()];
                int index = 0;
                for(CategoryResponse3.DataBean item : response.getData()){
                    fragments.add(ArticleListFragment.newInstance(item.getId()));
                    titles[index] = item.getName();
                    index++;
                }
                setupPager();
            }
        });
    }

    @Override
    protected ActivityCategoryTabBinding createBinding() {
        return ActivityCategoryTabBinding.inflate(getLayoutInflater());
    }

    private void setupPager(){
        // With no categories the pager gets no adapter and the tabs stay empty.
        if(fragments.size() == 0){
            return;
        }
        pagerAdapter = new FragmentListAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Every page is kept alive offscreen, so switching tabs does not rebuild fragments.
        binding.viewPager.setOffscreenPageLimit(titles.length);
        binding.tabLayout.setupWithPager(binding.viewPager, titles);
    }
}
