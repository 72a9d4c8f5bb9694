/*
 * Gives typed, non-null access to fourteen descendant views of an inflated layout rooted at a
 * LinearLayout: text views, a status image, three IndicatorView instances and a RelativeLayout
 * container. The inflate methods create the view tree and pass it to bind. bind resolves each
 * child in a fixed order, tracks the ID being tried in one local variable, and constructs the
 * binding only when every lookup succeeds. getRoot then returns the same root the children were
 * found under.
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

public final class OrderDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView orderIdText;

    public final TextView dateText;

    public final ImageView statusIcon;

    /**
     * firstItemView, secondItemView and thirdItemView are filled, in order, from R.id.nu, R.id.o2
     * and R.id.o4 in bind.
     */
    public final IndicatorView firstItemView;

    public final IndicatorView secondItemView;

    public final IndicatorView thirdItemView;

    public final RelativeLayout detailsContainer;

    public final TextView totalLabel;

    public final TextView totalValue;

    public final TextView shippingLabel;

    public final TextView shippingValue;

    public final TextView taxLabel;

    public final TextView taxValue;

    public final TextView grandTotalText;

    /**
     * Ten of the fourteen view parameters are TextView, so the compiler cannot catch a swapped
     * argument. The order of arguments in bind's constructor call is the only thing that ties each
     * ID to its field.
     */
    private OrderDetailBinding(LinearLayout rootView, TextView orderIdText, TextView dateText,
            ImageView statusIcon,
            IndicatorView firstItemView, IndicatorView secondItemView, IndicatorView thirdItemView,
            RelativeLayout detailsContainer, TextView totalLabel, TextView totalValue,
            TextView shippingLabel, TextView shippingValue, TextView taxLabel, TextView taxValue,
            TextView grandTotalText) {
        this.rootView = rootView;
        this.orderIdText = orderIdText;
        this.dateText = dateText;
        this.statusIcon = statusIcon;
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
        this.thirdItemView = thirdItemView;
        this.detailsContainer = detailsContainer;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.shippingLabel = shippingLabel;
        this.shippingValue = shippingValue;
        this.taxLabel = taxLabel;
        this.taxValue = taxValue;
        this.grandTotalText = grandTotalText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater) {
        // Same as inflateAttached with a null parent and no attach. The root is neither added
        // anywhere nor given parent LayoutParams.
        return inflateAttached(inflater, null, false);
    }

    public static OrderDetailBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root. The add below needs
        // a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.bc, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OrderDetailBinding bind(View view) {
        // id is reassigned before each lookup, so when a null check fails it still holds that
        // lookup's ID. For example, if the first five views resolve and R.id.o4 returns null,
        // control leaves the nested ifs with id equal to R.id.o4, and that name is reported.
        int id;
        id = R.id.dw;
        TextView orderIdText = ViewBindings.findChildViewById(view, id);
        if (orderIdText != null) {
            id = R.id.hn;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText != null) {
                id = R.id.jq;
                ImageView statusIcon = ViewBindings.findChildViewById(view, id);
                if (statusIcon != null) {
                    id = R.id.nu;
                    IndicatorView firstItemView = ViewBindings.findChildViewById(view, id);
                    if (firstItemView != null) {
                        id = R.id.o2;
                        IndicatorView secondItemView = ViewBindings.findChildViewById(view, id);
                        if (secondItemView != null) {
                            id = R.id.o4;
                            IndicatorView thirdItemView = ViewBindings.findChildViewById(view, id);
                            if (thirdItemView != null) {
                                id = R.id.r7;
                                // R.id.r7 is read here as a RelativeLayout. Other bindings read
                                // the same ID as a TitleBarView, but each lookup only searches the
                                // view passed to bind.
                                RelativeLayout detailsContainer = ViewBindings.findChildViewById(view, id);
                                if (detailsContainer != null) {
                                    id = R.id.y4;
                                    TextView totalLabel = ViewBindings.findChildViewById(view, id);
                                    if (totalLabel != null) {
                                        id = R.id.yn;
                                        TextView totalValue = ViewBindings.findChildViewById(view, id);
                                        if (totalValue != null) {
                                            // R.id.a0q is also read by ItemCardBinding as a
                                            // TextView. As with every lookup, the search is scoped
                                            // to this layout's root.
                                            id = R.id.a0q;
                                            TextView shippingLabel = ViewBindings.findChildViewById(view, id);
                                            if (shippingLabel != null) {
                                                id = R.id.a0w;
                                                TextView shippingValue = ViewBindings.findChildViewById(view, id);
                                                if (shippingValue != null) {
                                                    id = R.id.a23;
                                                    TextView taxLabel = ViewBindings.findChildViewById(view, id);
                                                    if (taxLabel != null) {
                                                        id = R.id.a2h;
                                                        TextView taxValue = ViewBindings.findChildViewById(view, id);
                                                        if (taxValue != null) {
                                                            id = R.id.a30;
                                                            TextView grandTotalText = ViewBindings.findChildViewById(view, id);
                                                            if (grandTotalText != null) {
                                                                // Requires a LinearLayout root, or this cast throws
                                                                // ClassCastException. All fourteen children were
                                                                // checked non-null before reaching this line.
                                                                return new OrderDetailBinding((LinearLayout) view, orderIdText, dateText, statusIcon, firstItemView, secondItemView, thirdItemView, detailsContainer, totalLabel, totalValue, shippingLabel, shippingValue, taxLabel, taxValue, grandTotalText);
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
        // getResourceName converts the failing numeric ID into its resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
