/*
 * Holds typed references to the LinearLayout root of layout d3 and its four required children.
 * Both inflate overloads end in bind. bind resolves the children by ID and builds the binding when
 * all are found; otherwise it throws NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import app.ui.widgets.ShapeImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only by bind. The private constructor stores references without checking
 * them, so all null checks happen before it is called.
 */
public final class ImageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeImageView thumbnail;

  /**
   * The two RelativeLayout parameters sit next to each other. Swapping them would still compile
   * and bind header and footer to each other's views.
   */
  private ImageCardBinding(@NonNull LinearLayout rootView,
                           @NonNull RelativeLayout footerLayout,
                           @NonNull RelativeLayout headerLayout, @NonNull ImageView imageView,
                           @NonNull ShapeImageView thumbnail) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.thumbnail = thumbnail;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go dx, ix, j7, r7; the first absent ID stops the search and is named in the
      // exception. DetailBinding resolves the same r7 ID as a RelativeLayout.
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.dx);
      if (footerLayout == null) {
        id = R.id.dx;
        break missingId;
      }
      ShapeImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.ix);
      if (thumbnail == null) {
        id = R.id.ix;
        break missingId;
      }
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.j7);
      if (imageView == null) {
        id = R.id.j7;
        break missingId;
      }
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.r7);
      if (headerLayout == null) {
        id = R.id.r7;
        break missingId;
      }
      // The cast requires d3's root to be a LinearLayout.
      return new ImageCardBinding((LinearLayout) rootView, footerLayout, headerLayout, imageView,
          thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
