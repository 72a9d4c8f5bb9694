/*
 * Binds a layout rooted at a RelativeLayout with fourteen children: a ListView and a RecyclerView,
 * two constraint panels, a StatusView, a TitleBarView, text views, images and two plain View
 * dividers. inflate delegates to inflateAttached, which inflates the layout and then calls bind.
 * bind resolves each child in the order the fields are declared and returns a binding only when
 * all fourteen exist. A missing child stops the search at once and is reported by resource name
 * through a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import app.ui.widgets.StatusView;
import app.ui.widgets.TitleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ConstraintLayout filterPanel;

    public final ConstraintLayout sortPanel;

    public final ImageView thumbnailImage;

    public final ImageView badgeImage;

    public final LinearLayout footerLayout;

    public final ListView productList;

    public final StatusView emptyState;

    public final TitleBarView toolbar;

    public final RecyclerView productRecycler;

    public final TextView titleText;

    public final TextView priceText;

    public final TextView subtitleText;

    /**
     * Typed as plain View, so bind accepts any view class under R.id.a3w; only its presence is
     * checked. The same holds for dividerBottom.
     */
    public final View dividerTop;

    public final View dividerBottom;

    private ProductListBinding(RelativeLayout rootView, ConstraintLayout filterPanel,
            ConstraintLayout sortPanel, ImageView thumbnailImage, ImageView badgeImage,
            LinearLayout footerLayout, ListView productList, StatusView emptyState,
            TitleBarView toolbar, RecyclerView productRecycler, TextView titleText,
            TextView priceText, TextView subtitleText, View dividerTop, View dividerBottom) {
        this.rootView = rootView;
        this.filterPanel = filterPanel;
        this.sortPanel = sortPanel;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.productList = productList;
        this.emptyState = emptyState;
        this.toolbar = toolbar;
        this.productRecycler = productRecycler;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * A covariant override: ViewBinding declares getRoot as returning View, and this narrows it so
     * callers get a RelativeLayout without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ProductListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no LayoutParams from a container
        // until it is added somewhere.
        return inflateAttached(inflater, null, false);
    }

    public static ProductListBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind receives the layout root and not parent. A null parent
        // with attachToParent true makes addView throw NullPointerException.
        View view = inflater.inflate(R.layout.c_, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ProductListBinding bind(View view) {
        // id tracks the lookup in progress. Whichever null check fails first leaves its ID in id
        // for the message; for instance, a missing R.id.nr is reported even if the later IDs would
        // also be missing.
        int id;
        id = R.id.ee;
        ConstraintLayout filterPanel = ViewBindings.findChildViewById(view, id);
        if (filterPanel != null) {
            id = R.id.ek;
            ConstraintLayout sortPanel = ViewBindings.findChildViewById(view, id);
            if (sortPanel != null) {
                id = R.id.is;
                ImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
                if (thumbnailImage != null) {
                    id = R.id.ja;
                    ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                    if (badgeImage != null) {
                        id = R.id.lr;
                        LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
                        if (footerLayout != null) {
                            id = R.id.mq;
                            ListView productList = ViewBindings.findChildViewById(view, id);
                            if (productList != null) {
                                id = R.id.nr;
                                StatusView emptyState = ViewBindings.findChildViewById(view, id);
                                if (emptyState != null) {
                                    id = R.id.r7;
                                    // Here R.id.r7 must be a TitleBarView. Other bindings in this
                                    // package read the same ID as a RelativeLayout, which is
                                    // possible because each search covers only the given view's
                                    // subtree.
                                    TitleBarView toolbar = ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        id = R.id.s1;
                                        RecyclerView productRecycler = ViewBindings.findChildViewById(view, id);
                                        if (productRecycler != null) {
                                            id = R.id.ze;
                                            TextView titleText = ViewBindings.findChildViewById(view, id);
                                            if (titleText != null) {
                                                id = R.id.a0l;
                                                TextView priceText = ViewBindings.findChildViewById(view, id);
                                                if (priceText != null) {
                                                    id = R.id.a19;
                                                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                    if (subtitleText != null) {
                                                        id = R.id.a3w;
                                                        // Because the target type is View, this check fails
                                                        // only when no view has the ID, never because of a
                                                        // class mismatch.
                                                        View dividerTop = ViewBindings.findChildViewById(view, id);
                                                        if (dividerTop != null) {
                                                            id = R.id.a3y;
                                                            View dividerBottom = ViewBindings.findChildViewById(view, id);
                                                            if (dividerBottom != null) {
                                                                // Arguments are positional and several types repeat:
                                                                // two ConstraintLayout, two ImageView, three
                                                                // TextView and two View. A swapped pair would
                                                                // compile and silently bind the wrong views. The
                                                                // root must be a RelativeLayout, or the cast throws
                                                                // ClassCastException.
                                                                return new ProductListBinding((RelativeLayout) view, filterPanel, sortPanel, thumbnailImage, badgeImage, footerLayout, productList, emptyState, toolbar, productRecycler, titleText, priceText, subtitleText, dividerTop, dividerBottom);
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds the ID of that lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
