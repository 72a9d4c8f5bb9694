/*
 * Binds the R.layout.af row to five typed children under a LinearLayout root: a LinearLayout, a
 * ShapeImageView, a LinearLayoutCompat and two TextViews. Only the three-argument inflate exists,
 * and it ends in bind, which either returns a full binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.heelsonline.pumps.R;

import app.ui.widgets.ShapeImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListRowBinding implements ViewBinding {

  @NonNull public final LinearLayout content;

  @NonNull public final ShapeImageView badge;

  @NonNull public final LinearLayoutCompat actions;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  @NonNull private final LinearLayout root;

  private ListRowBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
      @NonNull ShapeImageView badge, @NonNull LinearLayoutCompat actions, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.root = root;
    this.content = content;
    this.badge = badge;
    this.actions = actions;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root, and false keeps the inflater from
    // attaching it. The optional addView below then adds the row once, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.af, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.e2;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.i7;
      ShapeImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // LinearLayoutCompat extends ViewGroup, not LinearLayout. The view with R.id.lm must
      // therefore be a LinearLayoutCompat or a subclass of it, or the assignment throws
      // ClassCastException.
      id = R.id.lm;
      LinearLayoutCompat actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.wn;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yl;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast comes last, after all five children are found. A root that is not a
      // LinearLayout fails with ClassCastException only at this step.
      return new ListRowBinding((LinearLayout) rootView, content, badge, actions, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
