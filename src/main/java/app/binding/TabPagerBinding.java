/*
 * Binds the R.layout.bi screen to a TabStrip and a ViewPager2 under a LinearLayout root. Both
 * inflate overloads end in bind, which finds the tabs first, then the pager, and throws naming
 * whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;

import app.ui.widgets.TabStrip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {

  @NonNull public final TabStrip tabs;

  @NonNull public final ViewPager2 pager;

  @NonNull private final LinearLayout root;

  private TabPagerBinding(@NonNull LinearLayout root, @NonNull TabStrip tabs,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params, and false is required, since
    // there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.uc;
      TabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.a4f;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, tabs, pager);
    }
    // If the tabs were found but R.id.a4f is absent, id holds R.id.a4f when the break lands here,
    // so the message names the pager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
