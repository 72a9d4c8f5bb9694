/*
 * Wraps layout c2: a LinearLayout root with three IndicatorViews, two RadioButtons and a TextView,
 * all of them required. Either inflate overload passes the freshly inflated root to bind. bind
 * looks up each child by ID and returns a binding only when all six exist. Otherwise the first
 * missing ID is turned into its resource name and thrown as a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import app.ui.widgets.IndicatorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding wrapper for c2.xml.
 */
public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final IndicatorView optionOne;

  @NonNull
  public final IndicatorView optionTwo;

  @NonNull
  public final IndicatorView optionThree;

  /**
   * Parameter order follows the lookup order in bind rather than the field order, so the radios
   * come after the three indicators.
   */
  private RadioOptionsBinding(
      @NonNull LinearLayout rootView,
      @NonNull IndicatorView optionOne,
      @NonNull IndicatorView optionTwo,
      @NonNull IndicatorView optionThree,
      @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo,
      @NonNull TextView captionView) {
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.captionView = captionView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Attaching
    // is done separately when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here IDs nv and nw back optionOne and optionTwo, while DetailBinding binds them to
      // optionThree and optionFour. Field names do not carry across layouts.
      IndicatorView optionOne = ViewBindings.findChildViewById(rootView, R.id.nv);
      if (optionOne == null) {
        id = R.id.nv;
        break missingId;
      }
      IndicatorView optionTwo = ViewBindings.findChildViewById(rootView, R.id.nw);
      if (optionTwo == null) {
        id = R.id.nw;
        break missingId;
      }
      IndicatorView optionThree = ViewBindings.findChildViewById(rootView, R.id.o3);
      if (optionThree == null) {
        id = R.id.o3;
        break missingId;
      }
      // The two RadioButtons are looked up one by one; nothing here groups them or reads their
      // checked state.
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, R.id.pt);
      if (radioOne == null) {
        id = R.id.pt;
        break missingId;
      }
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, R.id.pu);
      if (radioTwo == null) {
        id = R.id.pu;
        break missingId;
      }
      TextView captionView = ViewBindings.findChildViewById(rootView, R.id.a1n);
      if (captionView == null) {
        id = R.id.a1n;
        break missingId;
      }
      // Reached only after all six lookups succeed. The cast requires c2's root to be a
      // LinearLayout.
      return new RadioOptionsBinding((LinearLayout) rootView, optionOne, optionTwo, optionThree,
          radioOne, radioTwo, captionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
