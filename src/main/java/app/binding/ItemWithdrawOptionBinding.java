/*
 * Inflates or wraps the item_withdraw_option layout and exposes eight child views, among them a
 * nested LinearLayout named background and two text views named as edit and delete buttons. The
 * factory that takes a parent is named inflateWithParent instead of overloading inflate, and the
 * one-argument inflate delegates to it. Every path ends in bind, which either resolves all eight
 * children or throws.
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
 * Holds the views of R.layout.item_withdraw_option that callers use, with a LinearLayout root.
 */
public final class ItemWithdrawOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout, held apart from rootView; bind finds it by its own id.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView defaultBadge;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView deleteButton;

  private ItemWithdrawOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull ImageView image, @NonNull TextView nameText,
      @NonNull TextView subtitleView, @NonNull TextView rateText, @NonNull TextView defaultBadge,
      @NonNull TextView editButton, @NonNull TextView deleteButton) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.nameText = nameText;
    this.subtitleView = subtitleView;
    this.rateText = rateText;
    this.defaultBadge = defaultBadge;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row gets no layout params from any
    // container.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawOptionBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so this returns the inflated row and
    // bind can cast it; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_withdraw_option, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; with null it throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawOptionBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // The eight lookups run in field order; the first null breaks out of the block while id still
    // holds that view's id.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // Example: a layout that has all the earlier views but lacks defaultBadge reports
      // id/defaultBadge, and editButton and deleteButton are never searched.
      id = R.id.defaultBadge;
      TextView defaultBadge = ViewBindings.findChildViewById(rootView, id);
      if (defaultBadge == null) {
        break missingId;
      }

      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // All eight references are non-null here, which is what the @NonNull fields promise.
      return new ItemWithdrawOptionBinding((LinearLayout) rootView, background, image, nameText,
          subtitleView, rateText, defaultBadge, editButton, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
