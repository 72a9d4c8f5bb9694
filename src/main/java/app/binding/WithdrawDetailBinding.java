/*
 * Connects the withdraw_detail layout to typed fields for status, amount and final-amount labels
 * and a RecyclerView. inflate builds the tree, adds it to a parent only on request and finishes in
 * bind. bind looks up the four views in order and creates the binding only if all exist. The first
 * absent view is reported by resource name, so a layout lacking any of them fails immediately.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.withdraw_detail that callers use, with a LinearLayout root.
 */
public final class WithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView finalAmountText;

  @NonNull
  public final RecyclerView recyclerView;

  private WithdrawDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText,
      @NonNull TextView amountText, @NonNull TextView finalAmountText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.amountText = amountText;
    this.finalAmountText = finalAmountText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the addView below attaches. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.withdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Lookups go statusText, amountText, finalAmountText, recyclerView. If amountText is missing,
    // the two later lookups never run, and the error names amountText.
    missingId: {
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.finalAmountText;
      TextView finalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The three TextView arguments share a type. They must stay in lookup order, or the amount
      // fields would show in the wrong places without any error.
      return new WithdrawDetailBinding((LinearLayout) rootView, statusText, amountText,
          finalAmountText, recyclerView);
    }
    // id is left at the failed lookup's resource id and converted to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
