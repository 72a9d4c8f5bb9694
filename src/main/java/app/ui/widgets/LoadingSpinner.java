/*
 * A RecyclerView with no behaviour of its own; its two-argument constructor lets layouts inflate
 * it by class name.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView that layouts name under this class (the spec list of the product dialog, the
 * search suggestions).
 */
public class LoadingSpinner extends RecyclerView {

    public LoadingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
