/*
 * Inflates or wraps the item_coupon layout and binds six text views for currency, price, name,
 * comment, expiration and an action label. Callers inflate through either overload or hand an
 * existing view to bind. In every case bind does the six lookups once, and the resulting fields
 * stay fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.item_coupon that callers use, with a LinearLayout root.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six view fields are public, final and non-null once the binding is constructed, so callers
   * read them directly instead of searching the tree again.
   */
  @NonNull
  public final TextView currencyView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView expirationView;

  @NonNull
  public final TextView actionView;

  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView currencyView,
      @NonNull TextView priceView, @NonNull TextView nameView, @NonNull TextView commentView,
      @NonNull TextView expirationView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.currencyView = currencyView;
    this.priceView = priceView;
    this.nameView = nameView;
    this.commentView = commentView;
    this.expirationView = expirationView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // Added only after inflating with the third argument false, so the view is attached exactly
    // once and the returned root is the coupon row itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; only a full
    // pass reaches the return inside it.
    missingId: {
      id = R.id.currencyView;
      TextView currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.commentView;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.expirationView;
      TextView expirationView = ViewBindings.findChildViewById(rootView, id);
      if (expirationView == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which here is also the order of
      // the lookups.
      return new ItemCouponBinding((LinearLayout) rootView, currencyView, priceView, nameView,
          commentView, expirationView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
