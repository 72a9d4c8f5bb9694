package app.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.model.TabItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabBarTest {

    private static final int SELECTED = 0xFFFB7162;
    private static final int OTHER = 0xFF999999;

    @Test
    public void tapReportsTheTabAndSetCurrentTabHighlightsIt() {
        TabBar bar = new TabBar(RuntimeEnvironment.getApplication(), null);
        int on = android.R.drawable.star_on;
        int off = android.R.drawable.star_off;
        bar.setTabDate(new ArrayList<>(Arrays.asList(
                new TabItem("Home", "", "", SELECTED, OTHER, on, off),
                new TabItem("Cart", "", "3", SELECTED, OTHER, on, off))));
        List<Integer> taps = new ArrayList<>();
        bar.setmListener(taps::add);

        bar.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), taps);

        bar.setCurrentTab(1);
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        assertEquals(SELECTED, title(bar, 1).getCurrentTextColor());
        assertEquals(OTHER, title(bar, 0).getCurrentTextColor());
        // The cart tab shows its badge; the home tab has none.
        assertEquals(View.VISIBLE, badge(bar, 1).getVisibility());
        assertEquals("3", badge(bar, 1).getText().toString());
        assertEquals(View.GONE, badge(bar, 0).getVisibility());
    }

    private static TextView title(TabBar bar, int tab) {
        return (TextView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(1);
    }

    private static TextView badge(TabBar bar, int tab) {
        return (TextView) ((ViewGroup) ((ViewGroup) bar.getChildAt(tab)).getChildAt(0)).getChildAt(1);
    }
}
