/*
 * Inflates or wraps the logout layout and binds a price text, an agreement check box, the
 * agreement text and a confirm button. The two inflate overloads feed bind, which checks the four
 * children in order and constructs the holder only when all of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.logout that callers use, with a LinearLayout root.
 */
public final class LogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView originalPriceText;

  /**
   * A CheckBox, unlike the TextView fields; a view with this id of another type would fail the
   * assignment in bind.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView confirmButton;

  private LogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView originalPriceText,
      @NonNull CheckBox agreeCheckBox, @NonNull TextView agreementText,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.originalPriceText = originalPriceText;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementText = agreementText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the view unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout, parent, false);
    if (attachToParent) {
      // Attached by hand only after inflation, so the inflater's return value is always the logout
      // root and never parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      // If originalPriceText was found but this lookup fails, id now equals R.id.agreeCheckBox and
      // the error names it.
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only after four non-null lookups; the cast requires a LinearLayout root.
      return new LogoutBinding((LinearLayout) rootView, originalPriceText, agreeCheckBox,
          agreementText, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, for example one ending in id/confirmButton
    // when that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
