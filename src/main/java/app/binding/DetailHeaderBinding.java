/*
 * Wraps an inflated header layout whose root is a LinearLayout and gives callers typed references
 * to nine of its descendant views, so they are read through fields rather than repeated lookups.
 * inflate and inflateAttached both inflate the layout and pass the root to bind. bind looks up
 * each required child in a fixed order and then either builds the binding or throws. Once built,
 * every field is final and non-null, and getRoot returns the same root each time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import app.ui.widgets.ShapeImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailHeaderBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it as a LinearLayout so callers
     * need no cast.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout headerContainer;

    public final ShapeImageView heroImage;

    public final RelativeLayout infoRowOne;

    public final RelativeLayout infoRowTwo;

    public final RelativeLayout infoRowThree;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView footerText;

    /**
     * Only bind calls this, and only after every argument has passed its null check, so callers
     * can read the fields without null checks of their own.
     */
    private DetailHeaderBinding(LinearLayout rootView, ConstraintLayout headerContainer,
            ShapeImageView heroImage, RelativeLayout infoRowOne, RelativeLayout infoRowTwo,
            RelativeLayout infoRowThree, TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView footerText) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.heroImage = heroImage;
        this.infoRowOne = infoRowOne;
        this.infoRowTwo = infoRowTwo;
        this.infoRowThree = infoRowThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetailHeaderBinding inflate(LayoutInflater inflater) {
        // Same as inflateAttached(inflater, null, false). With a null parent the root gets no
        // LayoutParams from a container and is not added anywhere.
        return inflateAttached(inflater, null, false);
    }

    public static DetailHeaderBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent can still supply
        // LayoutParams, and the returned view is the layout root rather than the parent, which is
        // what bind must receive. The manual add below then attaches it. If attachToParent is
        // true, parent must be non-null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.ch, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DetailHeaderBinding bind(View view) {
        // id always holds the ID of the lookup tried last. When a check fails and control falls
        // out of the nested ifs, id therefore names the first view that was not found. For
        // example, if R.id.dx and R.id.ix resolve but R.id.qg does not, id equals R.id.qg when the
        // message is built.
        int id;
        id = R.id.dx;
        // findChildViewById searches below the given root, not the root itself, and returns null
        // rather than throwing when nothing matches. Its return type is inferred from the
        // variable, so a view of the wrong class under this ID throws ClassCastException.
        ConstraintLayout headerContainer = ViewBindings.findChildViewById(view, id);
        if (headerContainer != null) {
            id = R.id.ix;
            ShapeImageView heroImage = ViewBindings.findChildViewById(view, id);
            if (heroImage != null) {
                id = R.id.qg;
                RelativeLayout infoRowOne = ViewBindings.findChildViewById(view, id);
                if (infoRowOne != null) {
                    id = R.id.qy;
                    RelativeLayout infoRowTwo = ViewBindings.findChildViewById(view, id);
                    if (infoRowTwo != null) {
                        id = R.id.qz;
                        RelativeLayout infoRowThree = ViewBindings.findChildViewById(view, id);
                        if (infoRowThree != null) {
                            id = R.id.xm;
                            TextView labelOne = ViewBindings.findChildViewById(view, id);
                            if (labelOne != null) {
                                id = R.id.ye;
                                TextView labelTwo = ViewBindings.findChildViewById(view, id);
                                if (labelTwo != null) {
                                    id = R.id.yk;
                                    TextView labelThree = ViewBindings.findChildViewById(view, id);
                                    if (labelThree != null) {
                                        id = R.id.z3;
                                        TextView footerText = ViewBindings.findChildViewById(view, id);
                                        if (footerText != null) {
                                            // The cast requires the layout's root to be a
                                            // LinearLayout. Any other root class throws
                                            // ClassCastException here instead of the
                                            // NullPointerException below.
                                            return new DetailHeaderBinding((LinearLayout) view, headerContainer, heroImage, infoRowOne, infoRowTwo, infoRowThree, labelOne, labelTwo, labelThree, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric ID
        // into its resource name so the message identifies the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
