/*
 * Shows all brands as an alphabetical list split by letter header rows, with a side bar of letters
 * that jumps to a header and also follows the scroll position. The brands come from the shared
 * MainActivity.brandList, which is fetched from the API only when it is empty. buildLetterIndex
 * sorts that list into the displayed brands list and fills letterIndex, which the side bar
 * listener reads to find where to scroll. The scroll listener works the other way, selecting the
 * side bar letter of the first visible row. initRecycler, run from initView, must have created the
 * adapter before buildLetterIndex notifies it.
 */
package app.ui;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.BrandListBinding;
import app.binding.ListRowBinding;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.model.BrandResponse;
import app.widget.SideBar;

import adapters.BaseRecyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BrandListActivity extends BaseActivity<BrandListBinding> {
    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<BrandResponse.DataBean.BrandslistBean, ListRowBinding> adapter;
    /**
     * Rows as displayed: each letter header row followed by the brands under it. The list is
     * passed to the adapter and refilled in place by buildLetterIndex.
     */
    private List<BrandResponse.DataBean.BrandslistBean> brands = new ArrayList<>();
    /**
     * Maps each header letter to the position of its header row in brands, e.g. {A=0, B=3}.
     */
    private HashMap<String, Integer> letterIndex = new HashMap<>();
    /**
     * -1 means no scroll state has been reported since the list last went idle, and onScrolled
     * ignores scrolls while it holds.
     */
    private int scrollState = -1;
    private void initRecycler() {
        layoutManager = new LinearLayoutManager(context);
        adapter = new BaseRecyclerAdapter<BrandResponse.DataBean.BrandslistBean, ListRowBinding>(context, brands) {
            @Override
            protected ListRowBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ListRowBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(ListRowBinding binding, BrandResponse.DataBean.BrandslistBean item, int position) {
                // A row with a letter is a header, so only the letter part is shown and the brand
                // part is hidden.
                if (CommonUtils.isNotEmpty(item.getLetter())) {
                    binding.content.setVisibility(View.GONE);
                    binding.actions.setVisibility(View.VISIBLE);
                    binding.subtitle.setText(item.getLetter());
                } else {
                    binding.content.setVisibility(View.VISIBLE);
                    binding.actions.setVisibility(View.GONE);
                    binding.title.setText(item.getName());
                    ImageLoader.loadImage(context, item.getLogo(), binding.badge);
                    // Tapping a brand opens its item list using the brand's id and name.
                    binding.content.setOnClickListener(v -> openBrand(item, v));
                }
            }

            private void openBrand(BrandResponse.DataBean.BrandslistBean item, View v) {
                ShoeHeelListActivity.launchForCategory(context, item.getId(), item.getName());
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling states let onScrolled sync the side bar.
                scrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips scroll callbacks that arrive while no scroll state has been reported since
                // the last idle.
                if (scrollState == -1) {return;}
                LinearLayoutManager linearLayoutManager = null;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager)layoutManager;
                }
                // Falls back to the top row if the list has no LinearLayoutManager.
                int position = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
                // Highlights the letter of the first visible row in the side bar.
                binding.sideBar.selectLetter((brands.get(position).getLetter()));
                // Once the list is idle the state returns to -1, so later callbacks are ignored
                // until the next state change.
                if(scrollState == RecyclerView.SCROLL_STATE_IDLE) {scrollState = -1;}
            }
        });
    }

    @Override
    protected void initData() {
        // Reuses the brand list already held in MainActivity when it has entries, and fetches it
        // otherwise.
        if (MainActivity.brandList != null && MainActivity.brandList.size() > 0) {
            // after the first layout, so the side bar is sized against the list's real height
            binding.recyclerView.post(this::buildLetterIndex);
        } else {
            ApiClient.getInstance().getBrandListByGender(context, "", "200", true, true, new ObjectCallback<BrandResponse>() {
                @Override
                public void onSuccess(BrandResponse response) {
                    // The fetched brands replace the shared list's contents, so later screens find
                    // MainActivity.brandList filled and skip the request.
                    MainActivity.brandList.clear();
                    MainActivity.brandList.addAll(response.getData().getBrandslist());
                    buildLetterIndex();
                }
            });
        }
    }

    // Sorts the brands, inserts a letter header before each new initial and sizes the side bar.
    private void buildLetterIndex() {
        // Sorting the shared list in place also reorders it for any other code reading
        // MainActivity.brandList.
        Collections.sort(MainActivity.brandList, new BrandNameComparator());
        brands.clear();

        // Nothing is built when the list is empty or the first sorted brand has no name, and
        // brands then stays empty. For example, sorted adidas, Asics, Bata gives the rows A,
        // adidas, Asics, B, Bata.
        if (MainActivity.brandList.size() > 0 && CommonUtils.isNotEmpty(MainActivity.brandList.get(0).getName())) {
            BrandResponse.DataBean.BrandslistBean item = MainActivity.brandList.get(0);
            // A header is the first character of the name, upper-cased.
            brands.add(new BrandResponse.DataBean.BrandslistBean(("" + item.getName().charAt(0)).toUpperCase(), ""));
            brands.add(item);
            for (int i = 1; i < MainActivity.brandList.size(); i++) {
                // Initials are compared ignoring case, so "adidas" and "Asics" share one "A"
                // header.
                // Brands without a name stay under the current header.
                String name = MainActivity.brandList.get(i).getName();
                if (CommonUtils.isNotEmpty(name) && !("" + item.getName().charAt(0)).equalsIgnoreCase(("" + name.charAt(0)))) {
                    brands.add(new BrandResponse.DataBean.BrandslistBean(("" + name.charAt(0)).toUpperCase(), ""));
                }
                if (CommonUtils.isNotEmpty(name)) {
                    // item tracks the last brand with a name, and the next name's initial is
                    // compared against it.
                    item = MainActivity.brandList.get(i);
                }
                brands.add(MainActivity.brandList.get(i));
            }
        }
        adapter.notifyDataSetChanged();

        // Only header rows are recorded, and if a letter appears twice the later position wins.
        for (int i = 0; i < brands.size(); i++) {
            if (CommonUtils.isNotEmpty(brands.get(i).getLetter())) {
                letterIndex.put(brands.get(i).getLetter(), i);
            }
        }

        List<String> letters = new ArrayList<>(27);
        // HashMap keys come in no set order, so the letters are sorted before they reach the side
        // bar.
        for (String key : letterIndex.keySet()) {
            if (key == null) {continue;}
            letters.add(key);
        }
        // Each side bar letter is given 1.5 times the title text size.
        float size = binding.titleBar.getTvTitle().getTextSize();
        LogUtils.i("rvBrand:Height:" + binding.recyclerView.getHeight());
        float height = binding.recyclerView.getHeight();
        // The side bar is filled only when all letters fit within the list's height. For example,
        // 48 px text and 20 letters need 1440 px, so an 1800 px list gets a 1440 px side bar and a
        // 1200 px list gets none. A list not yet laid out has height 0 and also gets none.
        if (size * 3 / 2 * letters.size() < height) {
            Collections.sort(letters, (l, r) -> l.compareToIgnoreCase(r));
            binding.sideBar.setLetters(letters);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.sideBar.getLayoutParams();
            lp.height = (int) (binding.sideBar.getLetters().size() * size * 3 / 2);
            binding.sideBar.setLayoutParams(lp);
        }
    }

    @Override
    protected void initView() {
        binding.sideBar.setSideBarLayout(new SideBar.OnLetterSelectedListener() {
            @Override
            public void onLetterSelected(String letter) {
                // Letters with no header row are ignored. Otherwise that header is scrolled to the
                // top of the list.
                Integer position = letterIndex.get(letter);
                if(position == null) {return;}
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        initRecycler();
    }

    @Override
    protected BrandListBinding createBinding() {
        return BrandListBinding.inflate(getLayoutInflater());
    }

    /**
     * Orders brands by name, ignoring case. When either name is null, the pair compares equal.
     */
    private static class BrandNameComparator implements Comparator<BrandResponse.DataBean.BrandslistBean> {
        @Override
        public int compare(BrandResponse.DataBean.BrandslistBean left, BrandResponse.DataBean.BrandslistBean right) {
            if (left.getName() == null || right.getName() == null) {
                return 0;
            }
            return left.getName().compareToIgnoreCase(right.getName());
        }
    }
}
