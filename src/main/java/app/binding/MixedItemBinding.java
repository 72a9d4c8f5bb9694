/*
 * Holds typed references to eleven views of layout au under a LinearLayout root: two images, a
 * footer row, three IndicatorViews, an overlay container and four texts. The one-argument inflate
 * delegates with no parent; the three-argument inflate inflates unattached, optionally adds the
 * root to the parent and passes it to bind. bind resolves the ids in a fixed order, throws
 * NullPointerException naming the first missing one, and only then constructs the binding, so
 * every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heelsonline.pumps.R;

import app.ui.widgets.IndicatorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@code R.layout.au}.
 */
public final class MixedItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final LinearLayout footerLayout;
    public final IndicatorView indicatorOne;
    public final IndicatorView indicatorTwo;
    public final IndicatorView indicatorThree;
    /**
     * overlayLayout comes from id r7, which this layout declares as a RelativeLayout while other
     * bindings here read the same id as a TitleBarView, so the cast in bind depends on this tree.
     */
    public final RelativeLayout overlayLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView priceText;

    /**
     * Reachable only from bind; assigns each argument to its field with no checks of its own.
     */
    private MixedItemBinding(LinearLayout rootView, ImageView leftImage, ImageView rightImage, LinearLayout footerLayout, IndicatorView indicatorOne,
                             IndicatorView indicatorTwo, IndicatorView indicatorThree, RelativeLayout overlayLayout, TextView titleText, TextView subtitleText,
                             TextView captionText, TextView priceText) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.footerLayout = footerLayout;
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
        this.indicatorThree = indicatorThree;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.priceText = priceText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's XML layout attributes are not turned into layout params, so
     * the root gets params only when a container later adds it.
     */
    public static MixedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so it can supply layout params and adds the root itself
     * when attachToParent is true, which then requires a non-null parent.
     */
    public static MixedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.au, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below view rather than matching view itself, so the root's own id plays
     * no part; a missing child raises NullPointerException carrying its resource name, and a child
     * of an unexpected type raises ClassCastException at its cast.
     */
    public static MixedItemBinding bind(View view) {
        int id;
        id = R.id.jq;
        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (leftImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.jr;
        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (rightImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.lf;
        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The three indicators nu, o2 and o4 are separate views of the same custom type; their
        // lookup order only decides which absence is reported first.
        id = R.id.nu;
        IndicatorView indicatorOne = (IndicatorView) ViewBindings.findChildViewById(view, id);
        if (indicatorOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.o2;
        IndicatorView indicatorTwo = (IndicatorView) ViewBindings.findChildViewById(view, id);
        if (indicatorTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.o4;
        IndicatorView indicatorThree = (IndicatorView) ViewBindings.findChildViewById(view, id);
        if (indicatorThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.r7;
        RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (overlayLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.yn;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a0q;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a0w;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a2h;
        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout after all children have resolved, so a tree with
        // another root type fails here.
        return new MixedItemBinding((LinearLayout) view, leftImage, rightImage, footerLayout, indicatorOne, indicatorTwo, indicatorThree, overlayLayout, titleText, subtitleText, captionText, priceText);
    }
}
