/*
 * Binds layout ay, a ConstraintLayout root with a ShapeImageView under i6 and a TextView under wk,
 * both required. The only inflate overload inflates against the given parent without attaching it,
 * optionally adds the root to parent, and then calls bind. bind returns the binding, or throws
 * NullPointerException naming whichever of i6 or wk it finds missing first.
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

public final class TitledItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView badge;

  @NonNull
  public final TextView titleView;

  private TitledItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeImageView badge,
                            @NonNull TextView titleView) {
    this.rootView = rootView;
    this.badge = badge;
    this.titleView = titleView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives ay's root instead of parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ShapeImageView badge = ViewBindings.findChildViewById(rootView, R.id.i6);
      if (badge == null) {
        id = R.id.i6;
        break missingId;
      }
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.wk);
      if (titleView == null) {
        id = R.id.wk;
        break missingId;
      }
      // Both lookups have succeeded by this point. The cast requires ay's root to be a
      // ConstraintLayout.
      return new TitledItemBinding((ConstraintLayout) rootView, badge, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
