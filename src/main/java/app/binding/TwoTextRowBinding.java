/*
 * Binds a LinearLayout row that contains a nested LinearLayout and two TextViews. inflate creates
 * the row detached, adds it to parent when asked, and hands it to bind. bind resolves
 * contentLayout, titleView and subtitleView in that order and throws on the first one it cannot
 * find. Each binding holds only the views of its own tree, and instances share no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.cn}.
 */
public final class TwoTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private TwoTextRowBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextRowBinding bind(@NonNull View rootView) {
    int id;
    // If contentLayout and titleView resolve but subtitleView does not, the break leaves id at
    // R.id.a24 and the exception names that resource.
    missingId: {
      id = R.id.m5;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.m5);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.x4);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.a24;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.a24);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException instead of
      // the missing-view error.
      return new TwoTextRowBinding((LinearLayout) rootView, contentLayout, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
