/*
 * Gives direct access to the thirteen views of layout d1 under its LinearLayout root: a content
 * container, two images, a title bar, six labels and three plain views. inflate without a parent
 * delegates to the three-argument form, which inflates unattached, adds the root to the parent if
 * asked and calls bind. bind requires every id to be present and of the expected type before it
 * calls the constructor, so a built binding never holds a null field.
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

import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@code R.layout.d1}.
 */
public final class ProfileBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final TitleBarView statusView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    /**
     * The spacers are held as plain View, so bind applies no cast to them and a view of any type
     * at these ids is accepted.
     */
    public final View spacerOne;
    public final View spacerTwo;
    public final View spacerThree;

    /**
     * Only bind calls this; it stores the references without validating them.
     */
    private ProfileBinding(LinearLayout rootView, ConstraintLayout contentLayout, ImageView iconImage, ImageView badgeImage, TitleBarView statusView,
                           TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
                           TextView labelSix, View spacerOne, View spacerTwo, View spacerThree) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.statusView = statusView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout attributes produce no layout params at inflation.
     */
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView; in every other case the root is
     * inflated and bound whether or not it was added.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.d1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up eg, jj, jk, ut, w1, a1e through a1i, then a3d, a3e and a3z below view, stopping
     * with NullPointerException at the first absent id; the message goes through getResourceName
     * so it shows the id's name rather than its integer value.
     */
    public static ProfileBinding bind(View view) {
        int id;
        id = R.id.eg;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.jj;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.jk;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The title bar here is id ut, while other bindings in this package use r7 for their
        // TitleBarView, so code shared between screens cannot assume a single id.
        id = R.id.ut;
        TitleBarView statusView = (TitleBarView) ViewBindings.findChildViewById(view, id);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.w1;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a1e;
        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a1f;
        TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a1g;
        TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelFour == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a1h;
        TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelFive == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a1i;
        TextView labelSix = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelSix == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a3d;
        View spacerOne = ViewBindings.findChildViewById(view, id);
        if (spacerOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a3e;
        View spacerTwo = ViewBindings.findChildViewById(view, id);
        if (spacerTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a3z;
        View spacerThree = ViewBindings.findChildViewById(view, id);
        if (spacerThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout last; a tree whose root has another type fails here
        // even though all child lookups passed.
        return new ProfileBinding((LinearLayout) view, contentLayout, iconImage, badgeImage, statusView, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, spacerOne, spacerTwo, spacerThree);
    }
}
