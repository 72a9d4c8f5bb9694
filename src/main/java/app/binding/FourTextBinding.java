/*
 * Binds the four TextViews of layout er under a ConstraintLayout root so that an item can be
 * filled field by field. Its only inflate inflates unattached, optionally adds the root to the
 * parent and calls bind, which throws on the first missing id and otherwise builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@code R.layout.er}.
 */
public final class FourTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView nameText;
    public final TextView dateText;
    public final TextView valueText;
    public final TextView detailText;

    private FourTextBinding(ConstraintLayout rootView, TextView nameText, TextView dateText, TextView valueText, TextView detailText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is called on it directly;
     * with false the parent, if given, only supplies layout params to the inflated root.
     */
    public static FourTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.er, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups rely on generic inference of findChildViewById to type each result as TextView,
     * so a child of another type fails with ClassCastException at the assignment. Ids are tried in
     * the order xo, zf, a1c, a1d, and the first absent one is reported by its resource name.
     */
    public static FourTextBinding bind(View view) {
        int id;
        id = R.id.xo;
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.zf;
        TextView dateText = ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a1c;
        TextView valueText = ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a1d;
        TextView detailText = ViewBindings.findChildViewById(view, id);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to ConstraintLayout last, after all four children were found.
        return new FourTextBinding((ConstraintLayout) view, nameText, dateText, valueText, detailText);
    }
}
