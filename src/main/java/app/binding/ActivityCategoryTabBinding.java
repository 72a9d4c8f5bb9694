/*
 * Inflates or binds the category tab layout and holds its TabStrip and ViewPager2, throwing with
 * the id of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.widgets.TabStrip;
import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.activity_category_tab that callers use, with a LinearLayout root.
 */
public final class ActivityCategoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own TabStrip, so the layout must use that class or a subclass under this
   * id.
   */
  @NonNull
  public final TabStrip tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCategoryTabBinding(@NonNull LinearLayout rootView, @NonNull TabStrip tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryTabBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    missingId: {
      // tabLayout is checked first, so if both views are missing the message names it.
      id = R.id.tabLayout;
      TabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under this id must be a ViewPager2, or the assignment's cast fails.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root class throws.
      return new ActivityCategoryTabBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Turns the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
