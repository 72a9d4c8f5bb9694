/*
 * Binds a ConstraintLayout root and eight views inside it to final fields: three ImageViews, a
 * LinearLayout, a LoadingSpinner and three TextViews. Both inflate overloads end in bind, which
 * looks up each ID in turn and throws with the resource name of the first one missing. A returned
 * instance has every view non-null, and its fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import app.ui.widgets.LoadingSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailRowBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout after all eight lookups succeed. A root of another
     * type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ImageView iconLeft;

    public final ImageView iconCenter;

    public final ImageView iconRight;

    public final LinearLayout actions;

    /**
     * The field is named badge but holds a LoadingSpinner found at R.id.s6. The type comes from
     * the lookup assigned to it in bind.
     */
    public final LoadingSpinner badge;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    private ThumbnailRowBinding(ConstraintLayout rootView, ImageView iconLeft, ImageView iconCenter,
            ImageView iconRight, LinearLayout actions, LoadingSpinner badge, TextView titleText,
            TextView subtitleText, TextView footerText) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.actions = actions;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so nothing is attached and the root's layout_ attributes are not
     * resolved against any container.
     */
    public static ThumbnailRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static ThumbnailRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so addView below is the only place the
        // view joins the parent.
        View root = inflater.inflate(R.layout.ds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThumbnailRowBinding bind(View rootView) {
        // Updated before each lookup, so when a check fails it still names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.i3;
            // A null result means no view with this ID exists under the root, and the remaining
            // seven lookups are skipped.
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, R.id.i3);
            if (iconLeft != null) {
                id = R.id.il;
                ImageView iconCenter = ViewBindings.findChildViewById(rootView, R.id.il);
                if (iconCenter != null) {
                    id = R.id.jl;
                    ImageView iconRight = ViewBindings.findChildViewById(rootView, R.id.jl);
                    if (iconRight != null) {
                        id = R.id.l8;
                        LinearLayout actions = ViewBindings.findChildViewById(rootView, R.id.l8);
                        if (actions != null) {
                            id = R.id.s6;
                            LoadingSpinner badge = ViewBindings.findChildViewById(rootView, R.id.s6);
                            if (badge != null) {
                                id = R.id.w2;
                                TextView titleText = ViewBindings.findChildViewById(rootView, R.id.w2);
                                if (titleText != null) {
                                    id = R.id.wr;
                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.wr);
                                    if (subtitleText != null) {
                                        id = R.id.a1a;
                                        TextView footerText = ViewBindings.findChildViewById(rootView, R.id.a1a);
                                        if (footerText != null) {
                                            // Reached only when all eight lookups are non-null.
                                            // Argument order follows the field order, which
                                            // matters because several parameters share a type.
                                            return new ThumbnailRowBinding((ConstraintLayout) rootView, iconLeft, iconCenter, iconRight, actions, badge, titleText, subtitleText, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if footerText at R.id.a1a is missing, the first seven lookups succeeded, id is
        // R.id.a1a, and its package:type/entry name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
