/*
 * Binds the lone TextView of layout d0 inside a ConstraintLayout root; inflate inflates
 * unattached, optionally adds the root to the parent and calls bind, which fails if the text view
 * is absent.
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
 * Binding for layout {@code R.layout.d0}.
 */
public final class SingleTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView messageText;

    private SingleTextBinding(ConstraintLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent.addView is called directly when attachToParent is true, so that case needs a non-null
     * parent.
     */
    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.d0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleTextBinding bind(View view) {
        int id;
        // a36 is a TextView in this layout, whereas SearchBarBinding binds it as a plain View, so
        // the cast here depends on the tree passed in.
        id = R.id.a36;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to ConstraintLayout after the text view has been found.
        return new SingleTextBinding((ConstraintLayout) view, messageText);
    }
}
