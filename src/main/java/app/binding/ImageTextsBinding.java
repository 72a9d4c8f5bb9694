/*
 * Binds a layout whose root is a ConstraintLayout to an ImageView and three TextViews.
 * inflateWithParent is the only inflating entry point, so callers always pass a parent argument,
 * possibly null. It creates the tree and hands it to bind, which resolves each child by id, throws
 * on the first missing one, and casts the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceView;

    private ImageTextsBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView priceView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        // Here the layout's root is a ConstraintLayout, not a LinearLayout. A non-null group lets
        // the inflater give that root the parent's layout params.
        View view = inflater.inflate(R.layout.bn, group, false);
        // attachToParent true requires a non-null group.
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageTextsBinding bind(@NonNull View view) {
        // There is no explicit cast because findChildViewById is generic: the target type is
        // inferred from the variable. A view of another type still fails with ClassCastException
        // at this assignment.
        final ImageView imageView = ViewBindings.findChildViewById(view, R.id.in);
        if (imageView == null) {
            String message = view.getResources().getResourceName(R.id.in);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView titleView = ViewBindings.findChildViewById(view, R.id.ys);
        if (titleView == null) {
            String message = view.getResources().getResourceName(R.id.ys);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView subtitleView = ViewBindings.findChildViewById(view, R.id.a1s);
        if (subtitleView == null) {
            String message = view.getResources().getResourceName(R.id.a1s);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView priceView = ViewBindings.findChildViewById(view, R.id.a1x);
        if (priceView == null) {
            String message = view.getResources().getResourceName(R.id.a1x);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // A root of any other type throws ClassCastException here, even though all four children
        // were found.
        ConstraintLayout root = (ConstraintLayout) view;
        return new ImageTextsBinding(root, imageView, titleView, subtitleView, priceView);
    }

}
