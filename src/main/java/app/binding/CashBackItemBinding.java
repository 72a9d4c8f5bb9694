/*
 * Turns a cash_back_item view tree into a binding with five TextView fields, plus its LinearLayout
 * root reached through getRoot. Both inflate overloads feed bind, which looks the five views up in
 * field order and builds the binding only when all are present. A missing view stops the lookup at
 * once and throws NullPointerException carrying the id's resource name, so no instance ever has a
 * null field.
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
 * Holds the views of R.layout.cash_back_item that callers use, with a LinearLayout root.
 */
public final class CashBackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView totalCashBackText;

  @NonNull
  public final TextView cashBackAmountText;

  @NonNull
  public final TextView remainingCashBackText;

  private CashBackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView orderNumberText,
      @NonNull TextView statusText, @NonNull TextView totalCashBackText,
      @NonNull TextView cashBackAmountText, @NonNull TextView remainingCashBackText) {
    this.rootView = rootView;
    this.orderNumberText = orderNumberText;
    this.statusText = statusText;
    this.totalCashBackText = totalCashBackText;
    this.cashBackAmountText = cashBackAmountText;
    this.remainingCashBackText = remainingCashBackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root's layout_ attributes depend on parent here. With the one-argument overload
    // parent is null, so those attributes are not applied and whoever adds the root later supplies
    // its params.
    View root = inflater.inflate(R.layout.cash_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.orderNumberText;
      // findChildViewById is generic, so the assignment to a TextView local performs the cast. A
      // view of another class at this id throws ClassCastException rather than being reported as
      // missing.
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.totalCashBackText;
      TextView totalCashBackText = ViewBindings.findChildViewById(rootView, id);
      if (totalCashBackText == null) {
        break missingId;
      }

      id = R.id.cashBackAmountText;
      TextView cashBackAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cashBackAmountText == null) {
        break missingId;
      }

      id = R.id.remainingCashBackText;
      TextView remainingCashBackText = ViewBindings.findChildViewById(rootView, id);
      if (remainingCashBackText == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout, and it is checked only after all five
      // lookups succeed.
      return new CashBackItemBinding((LinearLayout) rootView, orderNumberText, statusText,
          totalCashBackText, cashBackAmountText, remainingCashBackText);
    }
    // getResourceName yields the package:type/entry form, so a missing statusText gives a message
    // ending in id/statusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
