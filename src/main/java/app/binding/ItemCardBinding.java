/*
 * Holds typed references to eight child views of an inflated layout rooted at a LinearLayout,
 * including a VerticalTabLayout, a FavoriteButton and a LockableViewPager. Both inflate methods
 * inflate the layout and pass the root to bind. bind resolves the children one by one in field
 * order and builds the binding only when all eight are found. The first lookup that fails stops
 * the search and raises a NullPointerException naming that ID.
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

import app.ui.widgets.LockableViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import favorite.FavoriteButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final RelativeLayout contentContainer;

    public final VerticalTabLayout actionButton;

    public final FavoriteButton favoriteToggle;

    public final TextView nameText;

    public final TextView priceText;

    public final LockableViewPager quantityPicker;

    /**
     * The constructor parameter actionButtonView is stored in the field actionButton, which is
     * typed VerticalTabLayout.
     */
    private ItemCardBinding(LinearLayout rootView, ImageView leadingIcon, ImageView trailingIcon,
            RelativeLayout contentContainer, VerticalTabLayout actionButtonView,
            FavoriteButton favoriteToggle,
            TextView nameText, TextView priceText, LockableViewPager quantityPicker) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.contentContainer = contentContainer;
        this.actionButton = actionButtonView;
        this.favoriteToggle = favoriteToggle;
        this.nameText = nameText;
        this.priceText = priceText;
        this.quantityPicker = quantityPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflateAttached(inflater, null, false): nothing is attached, and the root
        // receives no parent LayoutParams.
        return inflateAttached(inflater, null, false);
    }

    public static ItemCardBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here keeps the returned view as the layout root. If attachToParent is
        // true, parent must be non-null for the add below.
        View view = inflater.inflate(R.layout.a_, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemCardBinding bind(View view) {
        // id is updated before each lookup, so after a failed check it still holds the ID that
        // returned null. If R.id.j1 and R.id.jd resolve but R.id.r7 does not, the message names
        // R.id.r7.
        int id;
        id = R.id.j1;
        ImageView leadingIcon = ViewBindings.findChildViewById(view, id);
        if (leadingIcon != null) {
            id = R.id.jd;
            ImageView trailingIcon = ViewBindings.findChildViewById(view, id);
            if (trailingIcon != null) {
                // R.id.r7 is also looked up in other bindings in this package, as a TitleBarView
                // or RelativeLayout. Each search is confined to the view passed in, so those uses
                // do not interfere.
                id = R.id.r7;
                RelativeLayout contentContainer = ViewBindings.findChildViewById(view, id);
                if (contentContainer != null) {
                    id = R.id.ur;
                    // The target type is inferred from the variable. If the view under R.id.ur is
                    // not a VerticalTabLayout, the assignment throws ClassCastException rather
                    // than leaving null.
                    VerticalTabLayout actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        id = R.id.us;
                        FavoriteButton favoriteToggle = ViewBindings.findChildViewById(view, id);
                        if (favoriteToggle != null) {
                            id = R.id.a0q;
                            TextView nameText = ViewBindings.findChildViewById(view, id);
                            if (nameText != null) {
                                id = R.id.a1x;
                                TextView priceText = ViewBindings.findChildViewById(view, id);
                                if (priceText != null) {
                                    id = R.id.a48;
                                    LockableViewPager quantityPicker = ViewBindings.findChildViewById(view, id);
                                    if (quantityPicker != null) {
                                        // Arguments are matched by position. Two ImageView and two
                                        // TextView parameters share types, so swapping a pair
                                        // would still compile and bind the wrong views.
                                        return new ItemCardBinding((LinearLayout) view, leadingIcon, trailingIcon, contentContainer, actionButton, favoriteToggle, nameText, priceText, quantityPicker);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; id holds that lookup's ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
