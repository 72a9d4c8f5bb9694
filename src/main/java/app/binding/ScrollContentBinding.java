/*
 * Binds the R.layout.ag content, whose root is a ScrollView, to a ConstraintLayout, an ImageView
 * and two TextViews. inflate builds the tree and defers to bind, which verifies each child before
 * it casts the root and constructs the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  private final ScrollView root;

  private ScrollContentBinding(@NonNull ScrollView root, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull TextView description, @NonNull TextView name) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater applies no parent-derived layout params to the ScrollView
    // root, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below does the attaching, so it runs
    // once, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dx;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // R.id.i7 is bound as a ShapeImageView in the list row binding. Here the view with that id
      // only needs to be an ImageView or a subclass of it, or the assignment throws
      // ClassCastException.
      id = R.id.i7;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.wl;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.wn;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The ScrollView cast runs after all four lookups, so a root of any other type throws
      // ClassCastException only once every child has been found.
      return new ScrollContentBinding((ScrollView) rootView, container, icon, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
