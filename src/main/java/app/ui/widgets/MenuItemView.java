/*
 * A text view whose one addition, setItemName, replaces whatever text the layout gave it.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row of the account menu: its name is the layout's text, or the one set in code (such as the
 * chosen language or currency).
 */
public class MenuItemView extends AppCompatTextView {

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overwrites the layout's text, so callers use it for values known only at run time.
     */
    public void setItemName(String name) {
        setText(name);
    }
}
