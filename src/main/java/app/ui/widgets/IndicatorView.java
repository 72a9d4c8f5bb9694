/*
 * Row that creates one AppCompatEditText in code, takes its hint and input type from the layout's
 * attributes, and adds it with weight 1 so it fills the remaining width. getContent and setContent
 * act directly on that field, and getEditText exposes it for listeners or extra setup.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One input row of a form: an edit field whose text callers read and set. The layout's
 * android:hint and android:inputType go to the field (a password row masks its text).
 */
public class IndicatorView extends LinearLayout {

    private final EditText editText;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertically centers the field and any other child the layout places in this row.
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new AppCompatEditText(context);
        // obtainStyledAttributes needs the ids in ascending order: hint comes before inputType.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        editText.setHint(a.getText(0));
        // Without an inputType attribute, the field falls back to plain text.
        editText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        // Recycles the TypedArray after both values are read, as the TypedArray contract requires.
        a.recycle();
        // A width of 0 with weight 1 lets the field take whatever width the row has left.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    public EditText getEditText() {
        return editText;
    }
}
