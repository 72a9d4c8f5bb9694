/*
 * Binds the R.layout.eb row, whose root is a ConstraintLayout, to a ShapeImageView and a TextView,
 * exposed as badgeView and labelView. inflate builds the tree and delegates to bind, which checks
 * both children before it casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import app.ui.widgets.ShapeImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompactRowBinding implements ViewBinding {

  @NonNull public final ShapeImageView badgeView;

  @NonNull public final TextView labelView;

  @NonNull private final ConstraintLayout root;

  /**
   * The parameters badge and label are stored in the fields badgeView and labelView. The two have
   * different types, so passing them in swapped order fails to compile.
   */
  private CompactRowBinding(@NonNull ConstraintLayout root, @NonNull ShapeImageView badge,
      @NonNull TextView label) {
    this.root = root;
    this.badgeView = badge;
    this.labelView = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.i2;
      ShapeImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.pj;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CompactRowBinding((ConstraintLayout) rootView, badge, label);
    }
    // This line is reached only through a break, so id always holds the id of the lookup that
    // returned null. For example, it holds R.id.pj when the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
