/*
 * Wraps one inflated card layout with typed references to its constraint-layout root, an image
 * badge and a title. inflate builds the view from the layout resource and passes it to bind, and
 * bind can also be called on a view already inflated from that layout. bind looks up the children
 * in order and fails on the first missing one, so every instance holds all of its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import app.ui.widgets.ShapeImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeImageView badge;

    @NonNull
    public final TextView title;

    private ConstraintCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeImageView badge,
            @NonNull TextView title
    ) {
        this.root = root;
        this.badge = badge;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintCardBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that the shared error path below names the view that was
        // missing, not the last one tried.
        missingId:
        {
            id = R.id.i6;
            ShapeImageView badge = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.wn;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ConstraintCardBinding((ConstraintLayout) rootView, badge, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConstraintCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attach
    ) {
        // attachToRoot stays false, so the parent only shapes the layout params and the attach
        // flag decides whether the view is added.
        View view = inflater.inflate(R.layout.ac, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }
}
