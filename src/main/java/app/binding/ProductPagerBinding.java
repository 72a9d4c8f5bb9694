/*
 * Binds the R.layout.bh screen to seven typed children under a LinearLayout root, including a
 * TitleBarView, a TabStrip and a ViewPager2. The one-argument inflate forwards to the
 * three-argument one, which inflates the layout and calls bind. bind passes the children to the
 * constructor in lookup order and throws on the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;

import app.ui.widgets.TabStrip;
import app.ui.widgets.TitleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPagerBinding implements ViewBinding {

  @NonNull public final RelativeLayout container;

  @NonNull public final ImageView icon;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  @NonNull public final TitleBarView header;

  @NonNull public final TabStrip tabs;

  @NonNull public final ViewPager2 pager;

  @NonNull private final LinearLayout root;

  /**
   * The parameters follow bind's lookup order, not the field declaration order: icon comes before
   * container. title and subtitle share a type, so reordering them compiles but swaps the fields.
   */
  private ProductPagerBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull RelativeLayout container, @NonNull TitleBarView header, @NonNull TabStrip tabs,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull ViewPager2 pager) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.header = header;
    this.tabs = tabs;
    this.title = title;
    this.subtitle = subtitle;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and false is the only
    // valid choice, since there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attachment happens
    // once, in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.jb;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.qt;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.r7;
      TitleBarView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // R.id.uc is also the TabStrip id in the tab pager binding. Because the search is scoped to
      // rootView, each binding finds its own strip.
      id = R.id.uc;
      TabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.x0;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.a18;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.a4b;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ProductPagerBinding((LinearLayout) rootView, icon, container, header, tabs, title,
          subtitle, pager);
    }
    // Example: if R.id.x0 is missing, the break leaves id at R.id.x0, so the message names the
    // title's resource and not any later child's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
