/*
 * Maps a detail row whose relative-layout root contains a ConstraintLayout, an image, six text
 * views and a plain divider view. inflate creates the row from the layout resource, optionally
 * attaches it, and calls bind; the single-argument inflate does the same with no parent and no
 * attaching. bind resolves the nine children in declaration order and throws a
 * NullPointerException naming the first absent id, so every field of a built instance refers to a
 * found view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    /**
     * The divider is kept as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View divider;

    private RelativeDetailBinding(
            @NonNull RelativeLayout root,
            @NonNull ConstraintLayout layout,
            @NonNull ImageView image,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView priceText,
            @NonNull TextView noteText,
            @NonNull TextView countText,
            @NonNull TextView dateText,
            @NonNull View divider
    ) {
        this.root = root;
        this.layout = layout;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.countText = countText;
        this.dateText = dateText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeDetailBinding bind(@NonNull View rootView) {
        int id;
        // All nine lookups share one error path: a break leaves this block with id holding the
        // failed lookup's resource id, and the code after the block turns that id into the
        // resource name used in the exception message.
        missingId:
        {
            id = R.id.dx;
            // The explicit casts throw ClassCastException when a view with this id exists but has
            // a different type; only an absent view leads to the missing-id error.
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.jn;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.vu;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vv;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.wt;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.yh;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.a12;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.a22;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.a3c;
            // No cast is needed here because the field type is View.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // This is reached only after all nine lookups return non-null, and the root cast
            // requires a RelativeLayout.
            return new RelativeDetailBinding(
                    (RelativeLayout) rootView,
                    layout,
                    image,
                    titleText,
                    subtitleText,
                    priceText,
                    noteText,
                    countText,
                    dateText,
                    divider
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RelativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attach
    ) {
        // attachToRoot is false here whatever attach says; the add, when requested, happens before
        // bind.
        View view = inflater.inflate(R.layout.be, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }
}
