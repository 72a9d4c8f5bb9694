/*
 * Binds a ConstraintLayout root and ten views inside it, among them a Guideline and a plain View,
 * to final fields. The three-argument inflate inflates without attaching, optionally adds the root
 * to the parent, and hands it to bind. bind checks each ID in order and throws with the resource
 * name of the first one missing. No instance exists unless all ten views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidedSummaryBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout after the lookups, so a root of another type fails
     * there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Guideline is a ConstraintLayout helper. It is still a View, so it goes through the same
     * lookup and null check as the visible children.
     */
    public final Guideline guideline;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final TextView price;

    /**
     * Looked up with R.id.a1s. That ID is distinct from every other ID in this layout, so each
     * field maps to exactly one lookup.
     */
    public final TextView date;

    public final TextView author;

    public final TextView tags;

    public final TextView description;

    /**
     * Typed as plain View, so any view class at R.id.a36 satisfies the lookup.
     */
    public final View divider;

    /**
     * Private, so instances come only from bind, which passes values that have all been checked as
     * non-null.
     */
    private GuidedSummaryBinding(ConstraintLayout rootView, Guideline guideline, ImageView icon, TextView title,
            TextView subtitle, TextView price, TextView date, TextView author, TextView tags, TextView description,
            View divider) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.date = date;
        this.author = author;
        this.tags = tags;
        this.description = description;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This class has only this overload. When attachToParent is true, parent must be non-null
     * because it receives addView.
     */
    public static GuidedSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false gives the root layout params from the parent without
        // attaching it, which leaves the attach decision to the check below.
        View root = inflater.inflate(R.layout.dq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuidedSummaryBinding bind(View rootView) {
        // Set before each lookup, so if a lookup returns null, it holds that lookup's ID when
        // control leaves the block.
        int id;
        missingId: {
            id = R.id.gv;
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.gv);
            if (guideline != null) {
                id = R.id.j_;
                ImageView icon = ViewBindings.findChildViewById(rootView, R.id.j_);
                if (icon != null) {
                    id = R.id.xo;
                    TextView title = ViewBindings.findChildViewById(rootView, R.id.xo);
                    if (title != null) {
                        id = R.id.yq;
                        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.yq);
                        if (subtitle != null) {
                            id = R.id.z3;
                            // Uses the same ID, R.id.z3, as EditFormBinding's note view. Each
                            // lookup searches only this root's tree, so the two do not interfere.
                            TextView price = ViewBindings.findChildViewById(rootView, R.id.z3);
                            if (price != null) {
                                id = R.id.a1s;
                                TextView date = ViewBindings.findChildViewById(rootView, R.id.a1s);
                                if (date != null) {
                                    id = R.id.a24;
                                    TextView author = ViewBindings.findChildViewById(rootView, R.id.a24);
                                    if (author != null) {
                                        id = R.id.a2a;
                                        TextView tags = ViewBindings.findChildViewById(rootView, R.id.a2a);
                                        if (tags != null) {
                                            id = R.id.a2b;
                                            TextView description = ViewBindings.findChildViewById(rootView, R.id.a2b);
                                            if (description != null) {
                                                id = R.id.a36;
                                                View divider = ViewBindings.findChildViewById(rootView, R.id.a36);
                                                if (divider != null) {
                                                    // Reached only when all ten lookups are non-null.
                                                    // Any earlier null skips this line and falls to the
                                                    // break.
                                                    return new GuidedSummaryBinding((ConstraintLayout) rootView, guideline, icon, title, subtitle, price, date, author, tags, description, divider);
                                                }
                                            }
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
        // For example, if the icon at R.id.j_ is missing, id is R.id.j_ here, and the message ends
        // with that ID's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
