/*
 * Inflates or wraps the help_section_item layout, binding a title text, an open button and a
 * CustomLayout field named faqList. The static factories all lead into bind, which checks each
 * child in declaration order before it constructs the holder with final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.widgets.CustomLayout;
import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.help_section_item that callers use, with a LinearLayout root.
 */
public final class HelpSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView openButton;

  /**
   * Typed as the app's CustomLayout; if the view with this id is of another type, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomLayout faqList;

  private HelpSectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView openButton, @NonNull CustomLayout faqList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.openButton = openButton;
    this.faqList = faqList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no layout params from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpSectionItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.openButton;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // Looked up last, so when it is missing along with an earlier view, the earlier id is the
      // one reported.
      id = R.id.faqList;
      CustomLayout faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new HelpSectionItemBinding((LinearLayout) rootView, titleText, openButton, faqList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
