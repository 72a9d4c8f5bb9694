/*
 * Checks that GoodsBaseAdapter pages a list of goods into a ViewPager2 and keeps a row of dots in
 * step after refresh, with plain TextViews as rows.
 */
package adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsBaseAdapterTest {

    @Test
    public void itemsArePagedWithOneDotAPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        LinearLayout dots = new LinearLayout(activity);
        List<String> goods = new ArrayList<>(Arrays.asList("a", "b"));
        // The adapter is given the pager and the dot container and fills both; the test only reads
        // their child counts.
        GoodsBaseAdapter<String, ViewBinding> adapter = new GoodsBaseAdapter<String, ViewBinding>(activity, pager, goods, 2, dots, 2) {
            @Override
            protected ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                TextView view = new TextView(activity);
                return () -> view;
            }

            @Override
            protected void bindItem(ViewBinding binding, String item, int position) {
                ((TextView) binding.getRoot()).setText(item);
            }
        };
        // Two goods are expected to give one page and no dots.
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(0, dots.getChildCount());

        // The list is grown in place and refresh is called; five goods are then expected to give
        // three pages and three dots, one per page.
        goods.addAll(Arrays.asList("c", "d", "e"));
        adapter.refresh();
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, dots.getChildCount());
    }
}
