/*
 * AppCompatButton with only the XML-inflation constructor, so it cannot be built in code from a
 * context alone.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The action button of the list page layout.
 */
public class ActionButtonView extends AppCompatButton {

    public ActionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
