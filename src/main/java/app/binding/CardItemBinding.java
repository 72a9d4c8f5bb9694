/*
 * Binds the R.layout.cl card to seven typed child views under a LinearLayout root: a
 * ConstraintLayout, two ImageViews, three TextViews and a plain View. inflate creates the tree and
 * passes it to bind. bind checks each child in a fixed order and constructs the binding only when
 * every one is present, so a returned binding has no null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final View divider;

  @NonNull
  private final LinearLayout root;

  private CardItemBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull ImageView badge, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView price, @NonNull View divider) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attachment is left
    // to the addView below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException instead of taking the
      // break to the error path.
      id = R.id.dx;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ir;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.it;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.xj;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xq;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.z3;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.a33;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException even when every child exists.
      return new CardItemBinding((LinearLayout) rootView, container, icon, badge, title, subtitle,
          price, divider);
    }
    // Example: if R.id.z3 is absent, the break leaves id holding R.id.z3. The message is then the
    // prefix followed by that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
