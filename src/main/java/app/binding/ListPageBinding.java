/*
 * Binds one inflated list-page layout to typed references for its action button, list and title
 * bar, with the root exposed as a BadgeView. inflate delegates to inflateWithParent with no
 * parent; that method inflates the layout, optionally attaches it, and passes the root to bind.
 * bind resolves three child ids in turn and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import app.ui.widgets.BadgeView;
import app.ui.widgets.TitleBarView;

import views.ActionButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  private final BadgeView rootLayout;

  @NonNull
  public final ActionButtonView actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView statusBanner;

  private ListPageBinding(@NonNull BadgeView rootLayout, @NonNull ActionButtonView actionButton,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView statusBanner) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.statusBanner = statusBanner;
  }

  @Override
  @NonNull
  public BadgeView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // XML layout attributes are dropped until it is added somewhere.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.r7;
      TitleBarView statusBanner = ViewBindings.findChildViewById(rootView, id);
      if (statusBanner == null) {
        break missingId;
      }

      id = R.id.ri;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.t1;
      ActionButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a BadgeView throws ClassCastException.
      return new ListPageBinding((BadgeView) rootView, actionButton, recyclerView, statusBanner);
    }
    // id still holds the failed lookup's id, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
