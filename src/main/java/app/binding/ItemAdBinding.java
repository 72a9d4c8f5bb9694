/*
 * Inflates or wraps the item_ad layout and exposes an image and two text views as final fields.
 * Inflation and binding are kept apart, so a view that already exists can be passed straight to
 * bind without inflating again.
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
 * Holds the views of R.layout.item_ad that callers use, with a LinearLayout root.
 */
public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView anchorText;

  /**
   * Only bind calls this, after it has checked each argument for null.
   */
  private ItemAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView anchorText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.anchorText = anchorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the item root;
    // passing true would return parent instead and could break the cast in bind.
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Each step assigns id before searching, so that on a break id names exactly the view that
    // failed; for example, a layout lacking anchorText gives a message ending in id/anchorText.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.anchorText;
      TextView anchorText = ViewBindings.findChildViewById(rootView, id);
      if (anchorText == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, matching the return type of getRoot.
      return new ItemAdBinding((LinearLayout) rootView, imageView, titleText, anchorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
