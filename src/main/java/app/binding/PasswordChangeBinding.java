/*
 * Connects the password_change layout to typed fields for three password inputs, a captcha input
 * and its image, and a submit button. inflate creates the tree, optionally adds it to a parent,
 * then calls bind. bind checks the six views in a fixed order and builds the binding only when all
 * are present. The first absent view stops the check and is reported by its resource name, so a
 * broken layout fails at bind time rather than on first use of a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.widgets.IndicatorView;
import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.password_change that callers use, with a LinearLayout root.
 */
public final class PasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorView oldPasswordInput;

  @NonNull
  public final IndicatorView newPasswordInput;

  @NonNull
  public final IndicatorView confirmPasswordInput;

  @NonNull
  public final IndicatorView captchaInput;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final TextView submitButton;

  private PasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorView oldPasswordInput, @NonNull IndicatorView newPasswordInput,
      @NonNull IndicatorView confirmPasswordInput, @NonNull IndicatorView captchaInput,
      @NonNull ImageView captchaImage, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.captchaInput = captchaInput;
    this.captchaImage = captchaImage;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens in the next step, and with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordChangeBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // The lookups run in field order: old, new, confirm, captcha input, captcha image, submit. If
    // both captchaInput and submitButton were missing, the loop stops at captchaInput, so only
    // that name appears in the error.
    missingId: {
      id = R.id.oldPasswordInput;
      IndicatorView oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      IndicatorView newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      IndicatorView confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.captchaInput;
      IndicatorView captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.captchaImage;
      ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root must also be a
      // LinearLayout, or this cast throws.
      return new PasswordChangeBinding((LinearLayout) rootView, oldPasswordInput, newPasswordInput,
          confirmPasswordInput, captchaInput, captchaImage, submitButton);
    }
    // id still holds the resource id of the lookup that failed. getResourceName turns it into the
    // readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
