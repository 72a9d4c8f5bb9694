/*
 * Binds a LinearLayout row made of one ImageView and one TextView. inflate creates the row
 * detached, adds it to parent if asked, then passes it to bind. bind finds both children by id or
 * throws, naming the first one it could not find.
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

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.ec}.
 */
public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  private ImageTextRowBinding(@NonNull LinearLayout root, @NonNull ImageView iconView,
      @NonNull TextView labelView) {
    this.root = root;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run icon first, then label. Recording id before each one is what lets the
      // error name the missing view.
      id = R.id.i2;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.i2);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pj;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.pj);
      if (labelView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type makes bind throw
      // ClassCastException.
      return new ImageTextRowBinding((LinearLayout) rootView, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
