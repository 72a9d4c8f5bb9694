/*
 * Inflates or binds R.layout.item_comment_tag and exposes its container, its ShapeView marker and
 * its title. bind looks the three views up in a fixed order and stops at the first one missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.widgets.ShapeView;
import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.item_comment_tag that callers use, with a LinearLayout root.
 */
public final class ItemCommentTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeView customView;

  @NonNull
  public final TextView titleView;

  private ItemCommentTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ShapeView customView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.customView = customView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand afterwards, so bind always gets this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_comment_tag, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTagBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // The lookups run in order, so when several views are missing only the first, container, is
    // reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customView;
      // The result takes the type of the variable, so a view with this id that is not a ShapeView
      // throws ClassCastException.
      ShapeView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ItemCommentTagBinding((LinearLayout) rootView, container, customView, titleView);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
