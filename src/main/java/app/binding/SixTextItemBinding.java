/*
 * Binds six TextViews of layout eq under a ConstraintLayout root so that a list item can be filled
 * field by field. inflate inflates unattached, adds the root to the parent if requested and passes
 * it to bind. bind resolves the ids y5, yq, z3, a0k, a1c and a1s in that order, stops at the first
 * missing one, and otherwise builds the binding.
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
 * Binding for layout {@code R.layout.eq}.
 */
public final class SixTextItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;

    /**
     * Private; bind is the only caller and passes only views it has checked for null.
     */
    private SixTextItemBinding(ConstraintLayout rootView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
                               TextView sixthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null parent when attachToParent is true; otherwise the parent only supplies
     * layout params.
     */
    public static SixTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.eq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Relies on generic inference of findChildViewById for the TextView type, so a child of
     * another type at one of these ids fails with ClassCastException on assignment rather than at
     * an explicit cast.
     */
    public static SixTextItemBinding bind(View view) {
        int id;
        id = R.id.y5;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.yq;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.z3;
        TextView thirdText = ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a0k;
        TextView fourthText = ViewBindings.findChildViewById(view, id);
        if (fourthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // a1c is also bound as a TextView in FourTextBinding; each binding searches only the tree
        // it is given, so the shared id causes no conflict.
        id = R.id.a1c;
        TextView fifthText = ViewBindings.findChildViewById(view, id);
        if (fifthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a1s;
        TextView sixthText = ViewBindings.findChildViewById(view, id);
        if (sixthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to ConstraintLayout only after all six lookups have succeeded.
        return new SixTextItemBinding((ConstraintLayout) view, firstText, secondText, thirdText, fourthText,
            fifthText, sixthText);
    }
}
