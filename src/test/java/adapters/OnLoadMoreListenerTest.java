package adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import multitype.WishlistAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnLoadMoreListenerTest {

    private int loads;

    private RecyclerView laidOutList(int itemCount) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<>(Collections.nCopies(itemCount, "row"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new WishlistAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
        });
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void asksForTheNextPageOnlyWhenTheLastRowIsInView() {
        OnLoadMoreListener listener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore(View view) {
                super.onLoadMore(view);
                loads++;
            }
        };
        RecyclerView longList = laidOutList(100);
        listener.onScrollStateChanged(longList, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, loads);

        longList.scrollToPosition(99);
        layOut(longList);
        listener.onScrollStateChanged(longList, RecyclerView.SCROLL_STATE_DRAGGING);
        assertEquals(0, loads);
        listener.onScrollStateChanged(longList, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
    }
}
