/*
 * Checks that BaseListAdapter.getView inflates the given row layout and hands the holder and the
 * row's item to the bindView hook of a subclass.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    @Test
    public void rowsReachTheBindViewHook() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView parent = new ListView(activity);
        BaseListAdapter<String> byBindView = new BaseListAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("heels")) {
            @Override
            protected void bindView(SortViewHolder holder, String item, int position) {
                holder.setText(android.R.id.text1, item);
            }
        };
        // With a null convertView, getView inflates simple_list_item_1, whose root is the TextView
        // text1. That is why the cast holds and the text set by the hook can be read back.
        assertEquals("heels", ((TextView) byBindView.getView(0, null, parent)).getText().toString());
    }
}
