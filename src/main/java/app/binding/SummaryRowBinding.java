/*
 * Connects the summary_row layout to typed fields for two RelativeLayouts and three TextViews.
 * inflate builds the tree, adds it to a parent on request and passes it to bind. bind resolves the
 * five views in a fixed order and returns a binding only if all are found. A missing view ends the
 * sequence, and its resource name is reported in a NullPointerException, so a changed layout fails
 * at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.summary_row that callers use, with a LinearLayout root.
 */
public final class SummaryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView3;

  private SummaryRowBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.relativeLayout2 = relativeLayout2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. The addView below does
    // that, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryRowBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Lookups reach views at any depth below the root, not only its direct children. The order is
    // relativeLayout1, textView1, textView2, relativeLayout2, textView3; if textView2 and
    // textView3 are both missing, only textView2 is named.
    missingId: {
      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The arguments mirror the lookup order. textView1 and textView2 have the same type, so
      // swapping them would compile but bind the wrong views.
      return new SummaryRowBinding((LinearLayout) rootView, relativeLayout1, textView1, textView2,
          relativeLayout2, textView3);
    }
    // id still identifies the failed lookup. Its resource name makes the message point at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
