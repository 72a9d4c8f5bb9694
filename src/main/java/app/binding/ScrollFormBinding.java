/*
 * Binds a layout whose root is a ScrollView and exposes eight of its children: a SummaryCardView,
 * two LinearLayout containers and five TextView items. inflate and inflateAttached inflate the
 * layout and pass it to bind. bind checks each child in order and either builds the binding or
 * throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.heelsonline.pumps.R;

import app.ui.widgets.SummaryCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
    private final ScrollView rootView;

    public final SummaryCardView countdownView;

    public final LinearLayout successLayout;

    public final LinearLayout failLayout;

    public final TextView contactButton;

    public final TextView viewOrderButton;

    public final TextView checkOrderButton;

    public final TextView retryButton;

    public final TextView continueShoppingButton;

    /**
     * Parameter names differ from the fields they fill. summaryCard goes to countdownView,
     * leftColumn and rightColumn go to successLayout and failLayout, and the five TextView
     * parameters go, in order, to contactButton, viewOrderButton, checkOrderButton, retryButton
     * and continueShoppingButton. Assignment is purely positional.
     */
    private ScrollFormBinding(ScrollView rootView, SummaryCardView summaryCard,
            LinearLayout leftColumn, LinearLayout rightColumn, TextView titleText,
            TextView valueText, TextView noteText, TextView statusText, TextView footerText) {
        this.rootView = rootView;
        this.countdownView = summaryCard;
        this.successLayout = leftColumn;
        this.failLayout = rightColumn;
        this.contactButton = titleText;
        this.viewOrderButton = valueText;
        this.checkOrderButton = noteText;
        this.retryButton = statusText;
        this.continueShoppingButton = footerText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ScrollFormBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind receives the ScrollView root. The manual add requires a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.dy, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScrollFormBinding bind(View view) {
        // id holds the ID of the current lookup and is what the exception reports if that lookup's
        // null check fails.
        int id;
        id = R.id.ev;
        SummaryCardView summaryCard = ViewBindings.findChildViewById(view, id);
        if (summaryCard != null) {
            id = R.id.m2;
            LinearLayout leftColumn = ViewBindings.findChildViewById(view, id);
            if (leftColumn != null) {
                id = R.id.m6;
                LinearLayout rightColumn = ViewBindings.findChildViewById(view, id);
                if (rightColumn != null) {
                    id = R.id.wx;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.y7;
                        TextView valueText = ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            id = R.id.yz;
                            TextView noteText = ViewBindings.findChildViewById(view, id);
                            if (noteText != null) {
                                id = R.id.zz;
                                TextView statusText = ViewBindings.findChildViewById(view, id);
                                if (statusText != null) {
                                    id = R.id.a2_;
                                    TextView footerText = ViewBindings.findChildViewById(view, id);
                                    if (footerText != null) {
                                        // Locals in bind follow the constructor's parameter names.
                                        // So, for example, the view under R.id.wx ends up in
                                        // contactButton, and the one under R.id.a2_ ends up in
                                        // continueShoppingButton.
                                        return new ScrollFormBinding((ScrollView) view, summaryCard, leftColumn, rightColumn, titleText, valueText, noteText, statusText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
