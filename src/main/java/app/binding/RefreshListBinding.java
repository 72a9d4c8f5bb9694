/*
 * Binds layout eu, whose root is a RelativeLayout, to ten required children, including a
 * SmartRefreshLayout, a RecyclerView, a ConstraintLayout container and four TextViews. Only the
 * three-argument inflate exists; it inflates eu against the given parent and passes the root to
 * bind. bind resolves each child by ID in a fixed order and constructs the binding if all ten
 * exist. Otherwise it throws NullPointerException carrying the first missing resource name. The
 * fields are final, so callers keep using the references found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind. The private constructor trusts its arguments, so every null check
 * happens before it is called.
 */
public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under r7, the same ID that DetailBinding and ImageCardBinding resolve as a
   * RelativeLayout. The view in eu must be a TitleBarView, or bind throws ClassCastException.
   */
  @NonNull
  public final TitleBarView badgeView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * The four TextView parameters come in a row (title, subtitle, time, status) in the same order
   * as the lookups in bind. Misordering them would still compile but bind each name to the wrong
   * view.
   */
  private RefreshListBinding(@NonNull RelativeLayout rootView,
                             @NonNull ConstraintLayout contentLayout, @NonNull View separator,
                             @NonNull ImageView avatarView, @NonNull TitleBarView badgeView,
                             @NonNull RecyclerView recyclerView,
                             @NonNull SmartRefreshLayout refreshLayout,
                             @NonNull TextView titleView, @NonNull TextView subtitleView,
                             @NonNull TextView timeView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.separator = separator;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.statusView = statusView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is eu's root rather than parent; that
    // root is what bind expects. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.eu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.e1);
      if (contentLayout == null) {
        id = R.id.e1;
        break missingId;
      }
      View separator = ViewBindings.findChildViewById(rootView, R.id.ik);
      if (separator == null) {
        id = R.id.ik;
        break missingId;
      }
      ImageView avatarView = ViewBindings.findChildViewById(rootView, R.id.jf);
      if (avatarView == null) {
        id = R.id.jf;
        break missingId;
      }
      TitleBarView badgeView = ViewBindings.findChildViewById(rootView, R.id.r7);
      if (badgeView == null) {
        id = R.id.r7;
        break missingId;
      }
      // The RecyclerView and the SmartRefreshLayout are separate fields. Nothing here connects the
      // list to the refresh container.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.s4);
      if (recyclerView == null) {
        id = R.id.s4;
        break missingId;
      }
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.tu);
      if (refreshLayout == null) {
        id = R.id.tu;
        break missingId;
      }
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.yq);
      if (titleView == null) {
        id = R.id.yq;
        break missingId;
      }
      TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.zy);
      if (subtitleView == null) {
        id = R.id.zy;
        break missingId;
      }
      TextView timeView = ViewBindings.findChildViewById(rootView, R.id.a0v);
      if (timeView == null) {
        id = R.id.a0v;
        break missingId;
      }
      // a2a is shared with EditFormBinding3, where it backs labelTwelve.
      TextView statusView = ViewBindings.findChildViewById(rootView, R.id.a2a);
      if (statusView == null) {
        id = R.id.a2a;
        break missingId;
      }
      // The cast requires eu's root to be a RelativeLayout. It runs only after all ten lookups
      // have succeeded.
      return new RefreshListBinding((RelativeLayout) rootView, contentLayout, separator, avatarView,
          badgeView, recyclerView, refreshLayout, titleView, subtitleView, timeView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
