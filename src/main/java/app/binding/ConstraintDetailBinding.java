/*
 * Holds typed references to the views of a layout whose root is a LinearLayout: a
 * ConstraintLayout, an ImageView and six TextViews. Callers either inflate the layout through
 * inflateWithParent, which builds the view tree and hands it to bind, or pass an already inflated
 * tree straight to bind. bind looks up every child by id and throws on the first one missing. Only
 * then does it build the holder, so every public field of an instance is non-null. No method here
 * writes to the views; callers set text and images through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintDetailBinding implements ViewBinding {

    /**
     * The inflated layout itself, returned by getRoot; every other field is a view found beneath
     * it.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Private, so instances come only from bind, which has already checked every view for null
     * before calling it.
     */
    private ConstraintDetailBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent then only
        // supplies layout params for the new root. Attaching happens separately below, so bind
        // always receives the layout's own root and not the parent.
        View view = inflater.inflate(R.layout.eh, group, false);
        // When attachToParent is true, group must be non-null, because addView is called on it
        // directly.
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConstraintDetailBinding bind(@NonNull View view) {
        // Each lookup searches the views under view for the id and may return null. The checks run
        // in field order, so the first absent id is the one reported.
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dx);
        if (constraintLayout == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the
            // exception text names the missing view instead of a bare number.
            String message = view.getResources().getResourceName(R.id.dx);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iw);
        if (imageView == null) {
            String message = view.getResources().getResourceName(R.id.iw);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.we);
        if (titleView == null) {
            String message = view.getResources().getResourceName(R.id.we);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.yq);
        if (subtitleView == null) {
            String message = view.getResources().getResourceName(R.id.yq);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.z3);
        if (priceView == null) {
            String message = view.getResources().getResourceName(R.id.z3);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, R.id.zh);
        if (firstTextView == null) {
            String message = view.getResources().getResourceName(R.id.zh);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.a25);
        if (secondTextView == null) {
            String message = view.getResources().getResourceName(R.id.a25);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, R.id.a26);
        if (thirdTextView == null) {
            String message = view.getResources().getResourceName(R.id.a26);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // The cast happens last. If the layout's root is not a LinearLayout, this throws
        // ClassCastException even though every child lookup succeeded.
        LinearLayout root = (LinearLayout) view;
        return new ConstraintDetailBinding(root, constraintLayout, imageView, titleView, subtitleView, priceView, firstTextView, secondTextView, thirdTextView);
    }

}
