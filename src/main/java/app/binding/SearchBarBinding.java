/*
 * Exposes the content container, text input, hint text and divider of layout bz under a
 * RelativeLayout root. Its single inflate inflates unattached, adds the root to the parent if
 * requested and calls bind, which requires all four ids before it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@code R.layout.bz}.
 */
public final class SearchBarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ConstraintLayout contentLayout;
    public final EditText inputField;
    public final TextView hintText;
    /**
     * Typed as View, so bind accepts any view type at a36, whereas SingleTextBinding reads the
     * same id as a TextView in its own layout.
     */
    public final View dividerView;

    private SearchBarBinding(RelativeLayout rootView, ConstraintLayout contentLayout, EditText inputField, TextView hintText, View dividerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.hintText = hintText;
        this.dividerView = dividerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null parent when attachToParent is true; with false the parent only shapes
     * the root's layout params.
     */
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below view in the order ej, gc, vt, a36 and throws NullPointerException naming the
     * first missing id.
     */
    public static SearchBarBinding bind(View view) {
        int id;
        id = R.id.ej;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.gc;
        EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.vt;
        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a36;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root must be a RelativeLayout; the cast happens after all child lookups.
        return new SearchBarBinding((RelativeLayout) view, contentLayout, inputField, hintText, dividerView);
    }
}
