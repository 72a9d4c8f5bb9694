/*
 * Connects the withdraw_detail_item layout to typed fields for a title, a value and an action
 * image. The one-argument inflate delegates to inflateWithParent, which builds the tree, attaches
 * it when asked and passes it to bind. bind checks the three views in order and throws with the
 * resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.withdraw_detail_item that callers use, with a LinearLayout root.
 */
public final class WithdrawDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView actionImage;

  private WithdrawDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull ImageView actionImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.actionImage = actionImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload that takes a parent is named inflateWithParent here, not inflate. Callers
    // needing a parent must use that name.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static WithdrawDetailItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only produces layout params, and attaching is done manually below. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDetailItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Order is titleText, valueText, actionImage. A break leaves id at the view just searched, so
    // with both valueText and actionImage missing, only valueText is named.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      // titleText and valueText are both TextViews. Their argument order must match the
      // constructor, or the title and value would swap without error.
      return new WithdrawDetailItemBinding((LinearLayout) rootView, titleText, valueText,
          actionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
