/*
 * Wraps a one-layout WishlistAdapter of three strings in a HeaderFooterAdapter and adds one header
 * and one footer row. It checks the combined row count, which rows count as header or footer, how
 * inner insertions reach outer observers, and the positions inner rows are bound with.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import multitype.WishlistAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tree.RecyclerViewHolder;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
    /**
     * Positions that convert receives, in bind order; the second test reads them.
     */
    private final List<Integer> boundPositions = new ArrayList<>();
    private final WishlistAdapter<String> inner = new WishlistAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
        @Override
        protected void convert(RecyclerViewHolder holder, String item, int position) {
            holder.setText(android.R.id.text1, item);
            boundPositions.add(position);
        }
    };

    /**
     * Sets the adapter on a new vertical list, then attaches one header view and one footer view
     * to it.
     */
    private RecyclerView listWithHeaderAndFooter(HeaderFooterAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The screens pass their header rows to attachHeaderView and their footers to attachFooterView.
        HeaderFooterUtil.attachHeaderView(list, new TextView(activity));
        HeaderFooterUtil.attachFooterView(list, new TextView(activity));
        return list;
    }

    @Test
    public void headerComesFirstFooterLastAndInnerChangesAreShifted() {
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(inner);
        listWithHeaderAndFooter(adapter);
        // Three items plus the header and footer give five rows: the header at 0, the items at 1
        // to 3 and the footer at 4.
        assertEquals(5, adapter.getItemCount());
        assertTrue(adapter.isHeader(0));
        assertFalse(adapter.isHeaderOrFooter(1));
        assertFalse(adapter.isHeaderOrFooter(3));
        assertTrue(adapter.isFooter(4));

        List<Integer> inserted = new ArrayList<>();
        // The observer is registered on the outer adapter, so it sees inner changes after they are
        // shifted.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        items.add("d");
        // An insert at inner position 3 reaches outer observers at 4, shifted by the header, and
        // pushes the footer to 5.
        inner.notifyItemInserted(3);
        assertEquals(Arrays.asList(4), inserted);
        assertTrue(adapter.isFooter(5));
    }

    @Test
    public void rowsAreBoundWithPositionsThatCountTheHeader() {
        RecyclerView list = listWithHeaderAndFooter(new HeaderFooterAdapter(inner));
        // Measuring and laying out a 480 by 2000 px list makes RecyclerView create and bind its
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // convert sees 1, 2 and 3 rather than 0 to 2, because MultiTypeAdapter passes the holder's
        // adapter position, which counts the header.
        assertEquals(Arrays.asList(1, 2, 3), boundPositions);
        // Child 0 is the header, so child 1 holds item a.
        assertEquals("a", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
    }
}
