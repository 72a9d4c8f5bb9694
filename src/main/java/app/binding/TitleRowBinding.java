/*
 * Binds a RelativeLayout root and eight views inside it, a ConstraintLayout, an ImageView and six
 * TextViews, to final fields. inflate creates the root without attaching it, adds it to the parent
 * on request, and passes it to bind. bind checks each ID in a fixed order and throws with the
 * resource name of the first missing one, so no partly filled instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleRowBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout last, after every child lookup has passed.
     */
    private final RelativeLayout rootView;

    /**
     * Shares R.id.dx with EditFormBinding's container. Each binding searches only its own root, so
     * the two do not interfere.
     */
    public final ConstraintLayout container;

    public final TextView label;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView value;

    public final TextView unit;

    public final TextView caption;

    public final TextView badge;

    /**
     * Private. Six of the parameters are TextViews, so the argument order in bind must match these
     * assignments exactly.
     */
    private TitleRowBinding(RelativeLayout rootView, ConstraintLayout container, TextView label, ImageView icon,
            TextView subtitle, TextView value, TextView unit, TextView caption, TextView badge) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.icon = icon;
        this.subtitle = subtitle;
        this.value = value;
        this.unit = unit;
        this.caption = caption;
        this.badge = badge;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static TitleRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false means the parent only supplies layout params, and attaching happens only
        // through the explicit addView.
        View root = inflater.inflate(R.layout.ez, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleRowBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. A failed check leaves it pointing at the missing
        // view.
        int id;
        missingId: {
            id = R.id.dx;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.dx);
            if (container != null) {
                id = R.id.hn;
                TextView label = ViewBindings.findChildViewById(rootView, R.id.hn);
                if (label != null) {
                    id = R.id.i1;
                    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.i1);
                    if (icon != null) {
                        id = R.id.vt;
                        // The subtitle, value and unit lookups use R.id.vt, R.id.vu and R.id.vv. A
                        // missing one stops the chain at that ID.
                        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.vt);
                        if (subtitle != null) {
                            id = R.id.vu;
                            TextView value = ViewBindings.findChildViewById(rootView, R.id.vu);
                            if (value != null) {
                                id = R.id.vv;
                                TextView unit = ViewBindings.findChildViewById(rootView, R.id.vv);
                                if (unit != null) {
                                    id = R.id.y6;
                                    TextView caption = ViewBindings.findChildViewById(rootView, R.id.y6);
                                    if (caption != null) {
                                        id = R.id.a30;
                                        TextView badge = ViewBindings.findChildViewById(rootView, R.id.a30);
                                        if (badge != null) {
                                            // Reached only when all eight lookups return non-null
                                            // views.
                                            return new TitleRowBinding((RelativeLayout) rootView, container, label, icon, subtitle, value, unit, caption, badge);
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
        // For example, if the badge at R.id.a30 is absent, id is R.id.a30 and its
        // package:type/entry name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
