/*
 * Binds the ConstraintLayout root of layout d2 to twenty typed child references, including an
 * EditText, two ConstraintLayout Group helpers and a TitleBarView. Both inflate overloads inflate
 * d2 and hand the result to bind. bind can also be called on a root that was inflated elsewhere.
 * It checks each ID in sequence and constructs the binding only if none is missing. Otherwise it
 * converts the first missing ID to its resource name and throws NullPointerException. All
 * references are final and are fixed at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.heelsonline.pumps.R;

import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding wrapper for d2.xml.
 */
public final class EditFormBinding3 implements ViewBinding {
  /**
   * Exposed only through getRoot. bind requires this view to be a ConstraintLayout; any other root
   * class fails the cast, but only after every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final TextView labelThirteen;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  /**
   * The view under ID ut must be a TitleBarView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TitleBarView toggle;

  /**
   * Group is a View subclass, so findChildViewById resolves it like any ordinary child of the
   * layout.
   */
  @NonNull
  public final Group primaryGroup;

  @NonNull
  public final Group secondaryGroup;

  /**
   * Typed as a plain View, so a view of any class under ID a36 satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Parameter order matches neither the field order nor bind's lookup order. The thirteen labels
   * come first, then inputField, the two groups, the images, toggle and divider. With thirteen
   * TextView parameters in a row, a misordered argument still compiles and wires a label to the
   * wrong view.
   */
  private EditFormBinding3(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView labelOne,
      @NonNull TextView labelTwo,
      @NonNull TextView labelThree,
      @NonNull TextView labelFour,
      @NonNull TextView labelFive,
      @NonNull TextView labelSix,
      @NonNull TextView labelSeven,
      @NonNull TextView labelEight,
      @NonNull TextView labelNine,
      @NonNull TextView labelTen,
      @NonNull TextView labelEleven,
      @NonNull TextView labelTwelve,
      @NonNull TextView labelThirteen,
      @NonNull EditText inputField,
      @NonNull Group primaryGroup,
      @NonNull Group secondaryGroup,
      @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo,
      @NonNull TitleBarView toggle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.inputField = inputField;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.toggle = toggle;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.divider = divider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields d2's own root, with params built
    // from parent. Attaching during inflation would instead return parent, which bind could not
    // use.
    View root = inflater.inflate(R.layout.d2, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding3 bind(@NonNull View rootView) {
    // Assigned only just before each break. Because the block ends in a return, the code after it
    // runs only when a view is missing.
    int id;
    missingId: {
      // The first ID missing in this order is the one reported. For example, if gy and a36 are
      // both absent, the message names gy and the later lookups never run.
      EditText inputField = ViewBindings.findChildViewById(rootView, R.id.g8);
      if (inputField == null) {
        id = R.id.g8;
        break missingId;
      }
      Group primaryGroup = ViewBindings.findChildViewById(rootView, R.id.gy);
      if (primaryGroup == null) {
        id = R.id.gy;
        break missingId;
      }
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, R.id.h0);
      if (secondaryGroup == null) {
        id = R.id.h0;
        break missingId;
      }
      ImageView imageOne = ViewBindings.findChildViewById(rootView, R.id.j4);
      if (imageOne == null) {
        id = R.id.j4;
        break missingId;
      }
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, R.id.jd);
      if (imageTwo == null) {
        id = R.id.jd;
        break missingId;
      }
      TitleBarView toggle = ViewBindings.findChildViewById(rootView, R.id.ut);
      if (toggle == null) {
        id = R.id.ut;
        break missingId;
      }
      TextView labelOne = ViewBindings.findChildViewById(rootView, R.id.w9);
      if (labelOne == null) {
        id = R.id.w9;
        break missingId;
      }
      TextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.w_);
      if (labelTwo == null) {
        id = R.id.w_;
        break missingId;
      }
      TextView labelThree = ViewBindings.findChildViewById(rootView, R.id.xo);
      if (labelThree == null) {
        id = R.id.xo;
        break missingId;
      }
      TextView labelFour = ViewBindings.findChildViewById(rootView, R.id.z3);
      if (labelFour == null) {
        id = R.id.z3;
        break missingId;
      }
      TextView labelFive = ViewBindings.findChildViewById(rootView, R.id.zc);
      if (labelFive == null) {
        id = R.id.zc;
        break missingId;
      }
      TextView labelSix = ViewBindings.findChildViewById(rootView, R.id.a0g);
      if (labelSix == null) {
        id = R.id.a0g;
        break missingId;
      }
      TextView labelSeven = ViewBindings.findChildViewById(rootView, R.id.a0h);
      if (labelSeven == null) {
        id = R.id.a0h;
        break missingId;
      }
      TextView labelEight = ViewBindings.findChildViewById(rootView, R.id.a0x);
      if (labelEight == null) {
        id = R.id.a0x;
        break missingId;
      }
      TextView labelNine = ViewBindings.findChildViewById(rootView, R.id.a0z);
      if (labelNine == null) {
        id = R.id.a0z;
        break missingId;
      }
      TextView labelTen = ViewBindings.findChildViewById(rootView, R.id.a1v);
      if (labelTen == null) {
        id = R.id.a1v;
        break missingId;
      }
      TextView labelEleven = ViewBindings.findChildViewById(rootView, R.id.a1y);
      if (labelEleven == null) {
        id = R.id.a1y;
        break missingId;
      }
      // RefreshListBinding also binds ID a2a, as statusView. Each layout defines its own view
      // under the shared ID.
      TextView labelTwelve = ViewBindings.findChildViewById(rootView, R.id.a2a);
      if (labelTwelve == null) {
        id = R.id.a2a;
        break missingId;
      }
      TextView labelThirteen = ViewBindings.findChildViewById(rootView, R.id.a2i);
      if (labelThirteen == null) {
        id = R.id.a2i;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.a36);
      if (divider == null) {
        id = R.id.a36;
        break missingId;
      }
      // All twenty views are present at this point. Arguments are passed in the constructor's
      // parameter order, which differs from the lookup order above.
      return new EditFormBinding3((ConstraintLayout) rootView, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven,
          labelTwelve, labelThirteen, inputField, primaryGroup, secondaryGroup, imageOne, imageTwo,
          toggle, divider);
    }
    // Resolves the numeric ID to its package:type/entry name so the exception text shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
