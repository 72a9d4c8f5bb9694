/*
 * Wraps an inflated item layout whose root is a BadgeView and holds typed references to its
 * ShapeImageView and TextView children. inflate builds the view tree detached and hands it to
 * bind, which finds each child by id and either builds the binding or throws, naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import app.ui.widgets.BadgeView;
import app.ui.widgets.ShapeImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.ed}.
 */
public final class CustomItemBinding implements ViewBinding {
  @NonNull
  private final BadgeView root;

  @NonNull
  public final ShapeImageView badgeView;

  @NonNull
  public final TextView labelView;

  private CustomItemBinding(@NonNull BadgeView root, @NonNull ShapeImageView badgeView,
      @NonNull TextView labelView) {
    this.root = root;
    this.badgeView = badgeView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public BadgeView getRoot() {
    return root;
  }

  @NonNull
  public static CustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.ed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.i2;
      ShapeImageView badgeView = ViewBindings.findChildViewById(rootView, R.id.i2);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.pj;
      TextView labelView = ViewBindings.findChildViewById(rootView, R.id.pj);
      if (labelView == null) {
        break missingId;
      }

      // The root is cast to BadgeView, so binding a root of another type throws
      // ClassCastException.
      return new CustomItemBinding((BadgeView) rootView, badgeView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
