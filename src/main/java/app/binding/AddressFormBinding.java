/*
 * Inflates or binds the address form layout and holds its sixteen required views: six EditTexts,
 * four TextViews, two RelativeLayouts, two ImageViews and two RadioButtons. bind looks them up in
 * a fixed order and throws with the id of the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.address_form that callers use, with a LinearLayout root.
 */
public final class AddressFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order follows the lookup order in bind, not the numbers in the names.
   */
  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  /**
   * relativeLayout1, textView3 and imageView1 are looked up one after another, and so are
   * relativeLayout2, textView4 and imageView2.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final EditText editText6;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final TextView textView1;

  /**
   * Takes views that bind has already found; only bind calls this private constructor.
   */
  private AddressFormBinding(@NonNull LinearLayout rootView, @NonNull EditText editText2,
      @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView3,
      @NonNull ImageView imageView1, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView textView4, @NonNull ImageView imageView2, @NonNull EditText editText1,
      @NonNull EditText editText5, @NonNull EditText editText6, @NonNull TextView textView2,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.relativeLayout1 = relativeLayout1;
    this.textView3 = textView3;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.textView4 = textView4;
    this.imageView2 = imageView2;
    this.editText1 = editText1;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.textView2 = textView2;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the binding can add the root itself, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error, with id already set.
    missingId: {
      // editText2 is looked up first, so it is the one reported when it and later views are all
      // missing.
      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      // Needs a RelativeLayout here; a view of another class under this id throws
      // ClassCastException.
      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The lookup's generic result is cast to ImageView when it is assigned.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // editText1 comes after both RelativeLayout groups, matching its place in the constructor.
      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.editText6;
      EditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Both radio buttons are required, and each is looked up on its own.
      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      // The last lookup; getting past it means all sixteen views were found.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if the layout's root is another class.
      return new AddressFormBinding((LinearLayout) rootView, editText2, editText3, editText4,
          relativeLayout1, textView3, imageView1, relativeLayout2, textView4, imageView2, editText1,
          editText5, editText6, textView2, radioButton1, radioButton2, textView1);
    }
    // Reached only by a break; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name, so the message is the prefix followed by package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
