/*
 * Binds a LinearLayout form that holds five EditText fields and two TextView labels, so callers
 * get typed fields instead of repeated lookups. Both inflate overloads end in bind, which resolves
 * the seven children in a fixed order and fails on the first one that is absent. A binding that is
 * returned therefore has every field set. The one-argument inflate gives a detached root that the
 * caller adds to a hierarchy itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.co}.
 */
public final class EditFormBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText fieldOne;

  @NonNull
  public final EditText fieldTwo;

  @NonNull
  public final EditText fieldThree;

  @NonNull
  public final EditText fieldFour;

  @NonNull
  public final EditText fieldFive;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  private EditFormBinding2(@NonNull LinearLayout root, @NonNull EditText fieldOne,
      @NonNull EditText fieldTwo, @NonNull EditText fieldThree, @NonNull EditText fieldFour,
      @NonNull EditText fieldFive, @NonNull TextView labelOne, @NonNull TextView labelTwo) {
    this.root = root;
    this.fieldOne = fieldOne;
    this.fieldTwo = fieldTwo;
    this.fieldThree = fieldThree;
    this.fieldFour = fieldFour;
    this.fieldFive = fieldFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent supplies layout params, and the root
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the inflater returns the
    // layout root rather than parent and the same bind path runs in both cases. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.co, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single error path below. The block's
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.g4;
      EditText fieldOne = (EditText) ViewBindings.findChildViewById(rootView, R.id.g4);
      if (fieldOne == null) {
        break missingId;
      }

      id = R.id.g6;
      EditText fieldTwo = (EditText) ViewBindings.findChildViewById(rootView, R.id.g6);
      if (fieldTwo == null) {
        break missingId;
      }

      id = R.id.g9;
      EditText fieldThree = (EditText) ViewBindings.findChildViewById(rootView, R.id.g9);
      if (fieldThree == null) {
        break missingId;
      }

      id = R.id.ga;
      EditText fieldFour = (EditText) ViewBindings.findChildViewById(rootView, R.id.ga);
      if (fieldFour == null) {
        break missingId;
      }

      id = R.id.ge;
      EditText fieldFive = (EditText) ViewBindings.findChildViewById(rootView, R.id.ge);
      if (fieldFive == null) {
        break missingId;
      }

      id = R.id.vt;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.vt);
      if (labelOne == null) {
        break missingId;
      }

      // For example, if the first six views resolve but this one does not, id stays R.id.a0w and
      // the message names that resource.
      id = R.id.a0w;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.a0w);
      if (labelTwo == null) {
        break missingId;
      }

      return new EditFormBinding2((LinearLayout) rootView, fieldOne, fieldTwo, fieldThree,
          fieldFour, fieldFive, labelOne, labelTwo);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
