/*
 * Tests BaseRecyclerAdapter's static footer helpers on a list wrapped in HeaderFooterAdapter that
 * already has a header. An empty list gets no footer. Two items get a loading footer, whose state
 * can then be changed without adding rows.
 */
package com.norvotia.mmm.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;
import multitype.WishlistAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FooterStateTest {

    @Test
    public void loadMoreFooterFollowsTheStatesBesideAHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test later fills items directly and expects the adapter to see those rows, so this
        // list is the adapter's data.
        List<String> items = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(new WishlistAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
        });
        list.setAdapter(adapter);
        // The header is attached before any footer, so every row count below includes it.
        HeaderFooterUtil.attachHeaderView(list, new TextView(activity));

        // An empty list gets no footer.
        BaseRecyclerAdapter.showFooter(activity, list, LoadingFooter.State.Loading, null);
        assertEquals(LoadingFooter.State.Normal, BaseRecyclerAdapter.getFooterState(list));

        items.addAll(Arrays.asList("a", "b"));
        BaseRecyclerAdapter.showFooter(activity, list, LoadingFooter.State.Loading, null);
        assertEquals(LoadingFooter.State.Loading, BaseRecyclerAdapter.getFooterState(list));
        // The 4 rows are the header, the two items and the footer.
        assertEquals(4, adapter.getItemCount());

        // setFooterState changes only the state, with no Context and no new view.
        BaseRecyclerAdapter.setFooterState(list, LoadingFooter.State.TheEnd);
        assertEquals(LoadingFooter.State.TheEnd, BaseRecyclerAdapter.getFooterState(list));
        BaseRecyclerAdapter.showFooter(activity, list, LoadingFooter.State.Normal, null);
        assertEquals(LoadingFooter.State.Normal, BaseRecyclerAdapter.getFooterState(list));
        // Going back to Normal leaves the footer row in the adapter with its new state, so the
        // count stays 4.
        assertEquals(4, adapter.getItemCount());
    }
}
