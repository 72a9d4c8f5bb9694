/*
 * Binds a card layout rooted at a CardView that contains a BadgeView, an image and a title text
 * view. Inflation goes through inflateAttached alone, which inflates the layout and then calls
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.heelsonline.pumps.R;

import app.ui.widgets.BadgeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectionCardBinding implements ViewBinding {
    private final CardView rootView;

    public final BadgeView selectionBox;

    public final ImageView cardImage;

    public final TextView cardTitle;

    private SelectionCardBinding(CardView rootView, BadgeView selectionBox, ImageView cardImage,
            TextView cardTitle) {
        this.rootView = rootView;
        this.selectionBox = selectionBox;
        this.cardImage = cardImage;
        this.cardTitle = cardTitle;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static SelectionCardBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Callers with no container can pass null and false. Passing null with true makes addView
        // throw NullPointerException.
        View view = inflater.inflate(R.layout.aa, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SelectionCardBinding bind(View view) {
        int id;
        // R.id.dx and R.id.z3 are also read by DetailHeaderBinding, there as a ConstraintLayout
        // and a TextView. Here R.id.dx must resolve to a BadgeView, and each lookup is confined to
        // the given root.
        id = R.id.dx;
        BadgeView selectionBox = ViewBindings.findChildViewById(view, id);
        if (selectionBox != null) {
            id = R.id.iw;
            ImageView cardImage = ViewBindings.findChildViewById(view, id);
            if (cardImage != null) {
                id = R.id.z3;
                TextView cardTitle = ViewBindings.findChildViewById(view, id);
                if (cardTitle != null) {
                    // Requires a CardView root, or this cast throws ClassCastException.
                    return new SelectionCardBinding((CardView) view, selectionBox, cardImage, cardTitle);
                }
            }
        }
        // id holds R.id.dx, R.id.iw or R.id.z3, whichever lookup returned null first.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
