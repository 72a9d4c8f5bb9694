/*
 * Gives typed access to a constraint-layout screen holding an image header, a RecyclerView list
 * and a caption text. inflate creates the view from its layout resource and hands it to bind. bind
 * resolves the three children in the order header, list, caption and stops at the first one it
 * cannot find. A built instance therefore always carries non-null references to all three children
 * and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import app.ui.widgets.ShapeImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeImageView header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView caption;

    private ConstraintRecyclerBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeImageView header,
            @NonNull RecyclerView list,
            @NonNull TextView caption
    ) {
        this.root = root;
        this.header = header;
        this.list = list;
        this.caption = caption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the error path with id still
        // holding the failed lookup; for example, a missing list leaves id at the list's resource
        // id.
        missingId:
        {
            id = R.id.i7;
            ShapeImageView header = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.ri;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.xo;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout; any other type
            // throws ClassCastException.
            return new ConstraintRecyclerBinding((ConstraintLayout) rootView, header, list, caption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConstraintRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attach
    ) {
        // The view is inflated without attaching, so bind runs on the detached view tree; it is
        // added to root first when attach is true.
        View view = inflater.inflate(R.layout.ad, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }
}
