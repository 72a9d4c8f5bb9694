/*
 * Wraps the view tree of layout c1 in final, typed references to eighteen child views plus the
 * LinearLayout root. Callers either use one of the two inflate methods, both of which end in bind,
 * or pass an already inflated root straight to bind. bind looks up each child by resource ID in a
 * fixed order. It calls the private constructor only when every lookup succeeds; the first absent
 * ID aborts with a NullPointerException that names that ID's resource. The fields are final, so
 * each reference stays tied to the view found at bind time.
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

import com.heelsonline.pumps.R;

import app.ui.widgets.IndicatorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding wrapper for c1.xml.
 *
 * Provides typed access to all detail view components.
 */
public final class DetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a root of any other class
   * throws ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final TextView detailFour;

  @NonNull
  public final TextView detailFive;

  @NonNull
  public final TextView detailSix;

  @NonNull
  public final TextView detailSeven;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * The six IndicatorView fields map to IDs nt, nu, nv, nw, o2 and o4 in that order.
   * RadioOptionsBinding also looks up nv and nw, but binds them to different field names.
   */
  @NonNull
  public final IndicatorView optionOne;

  @NonNull
  public final IndicatorView optionTwo;

  @NonNull
  public final IndicatorView optionThree;

  @NonNull
  public final IndicatorView optionFour;

  @NonNull
  public final IndicatorView optionFive;

  @NonNull
  public final IndicatorView optionSix;

  /**
   * Parameters follow bind's lookup order, not the order in which the fields are declared. Many of
   * them share the TextView or IndicatorView type, so the compiler cannot catch swapped arguments.
   * Any reordering here must be mirrored in the call inside bind, or views end up behind the wrong
   * fields.
   */
  private DetailBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView detailOne,
      @NonNull TextView detailTwo,
      @NonNull ImageView iconView,
      @NonNull LinearLayout infoRow,
      @NonNull IndicatorView optionOne,
      @NonNull IndicatorView optionTwo,
      @NonNull IndicatorView optionThree,
      @NonNull IndicatorView optionFour,
      @NonNull IndicatorView optionFive,
      @NonNull IndicatorView optionSix,
      @NonNull RelativeLayout headerLayout,
      @NonNull TextView detailThree,
      @NonNull TextView detailFour,
      @NonNull TextView detailFive,
      @NonNull TextView detailSix,
      @NonNull TextView detailSeven,
      @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.iconView = iconView;
    this.infoRow = infoRow;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.headerLayout = headerLayout;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so no container can turn the root's layout_ attributes
   * into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view. With attachToRoot true, inflate would return parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.c1, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Assigned only on a failure path. The labeled block either returns a binding or breaks out
    // with id holding the first missing resource.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception reports
      // the first one in the sequence. For example, if both hn and r7 are absent, the message
      // names hn. The generic result is cast to the declared type, so a view of another class
      // under the same ID throws ClassCastException instead of yielding null.
      TextView detailOne = ViewBindings.findChildViewById(rootView, R.id.dw);
      if (detailOne == null) {
        id = R.id.dw;
        break missingId;
      }
      TextView detailTwo = ViewBindings.findChildViewById(rootView, R.id.hn);
      if (detailTwo == null) {
        id = R.id.hn;
        break missingId;
      }
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.jq);
      if (iconView == null) {
        id = R.id.jq;
        break missingId;
      }
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, R.id.lf);
      if (infoRow == null) {
        id = R.id.lf;
        break missingId;
      }
      IndicatorView optionOne = ViewBindings.findChildViewById(rootView, R.id.nt);
      if (optionOne == null) {
        id = R.id.nt;
        break missingId;
      }
      IndicatorView optionTwo = ViewBindings.findChildViewById(rootView, R.id.nu);
      if (optionTwo == null) {
        id = R.id.nu;
        break missingId;
      }
      IndicatorView optionThree = ViewBindings.findChildViewById(rootView, R.id.nv);
      if (optionThree == null) {
        id = R.id.nv;
        break missingId;
      }
      IndicatorView optionFour = ViewBindings.findChildViewById(rootView, R.id.nw);
      if (optionFour == null) {
        id = R.id.nw;
        break missingId;
      }
      IndicatorView optionFive = ViewBindings.findChildViewById(rootView, R.id.o2);
      if (optionFive == null) {
        id = R.id.o2;
        break missingId;
      }
      IndicatorView optionSix = ViewBindings.findChildViewById(rootView, R.id.o4);
      if (optionSix == null) {
        id = R.id.o4;
        break missingId;
      }
      // ImageCardBinding also resolves r7 as a RelativeLayout, and RefreshListBinding resolves it
      // as a TitleBarView. Each binding depends on the view class used in its own layout.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.r7);
      if (headerLayout == null) {
        id = R.id.r7;
        break missingId;
      }
      TextView detailThree = ViewBindings.findChildViewById(rootView, R.id.yn);
      if (detailThree == null) {
        id = R.id.yn;
        break missingId;
      }
      TextView detailFour = ViewBindings.findChildViewById(rootView, R.id.a0a);
      if (detailFour == null) {
        id = R.id.a0a;
        break missingId;
      }
      TextView detailFive = ViewBindings.findChildViewById(rootView, R.id.a0q);
      if (detailFive == null) {
        id = R.id.a0q;
        break missingId;
      }
      TextView detailSix = ViewBindings.findChildViewById(rootView, R.id.a0w);
      if (detailSix == null) {
        id = R.id.a0w;
        break missingId;
      }
      TextView detailSeven = ViewBindings.findChildViewById(rootView, R.id.a23);
      if (detailSeven == null) {
        id = R.id.a23;
        break missingId;
      }
      TextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.a2h);
      if (firstLabel == null) {
        id = R.id.a2h;
        break missingId;
      }
      TextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.a30);
      if (secondLabel == null) {
        id = R.id.a30;
        break missingId;
      }
      // Reached only when all eighteen lookups returned non-null. The cast requires the root of c1
      // to be a LinearLayout.
      return new DetailBinding((LinearLayout) rootView, detailOne, detailTwo, iconView, infoRow,
          optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix, headerLayout,
          detailThree, detailFour, detailFive, detailSix, detailSeven, firstLabel, secondLabel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unresolved
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
