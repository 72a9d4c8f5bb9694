/*
 * Connects the withdraw_account layout to typed fields for an option label, five text inputs, a
 * send-code button, a default checkbox and a submit button. Every inflate path ends in bind, which
 * resolves the nine views in declaration order. The binding is built only when all nine are
 * present. At the first view that is absent, bind stops and throws with that view's resource name,
 * so later code can read every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.withdraw_account that callers use, with a LinearLayout root.
 */
public final class WithdrawAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText otherInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final CheckBox defaultCheck;

  @NonNull
  public final TextView submitButton;

  private WithdrawAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionText,
      @NonNull EditText accountInput,
      @NonNull EditText nameInput,
      @NonNull EditText addressInput,
      @NonNull EditText otherInput,
      @NonNull EditText codeInput,
      @NonNull TextView sendCodeButton,
      @NonNull CheckBox defaultCheck,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.optionText = optionText;
    this.accountInput = accountInput;
    this.nameInput = nameInput;
    this.addressInput = addressInput;
    this.otherInput = otherInput;
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
    this.defaultCheck = defaultCheck;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the next step. That means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawAccountBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Nine lookups run in a fixed order, and each one sets id before it searches. If codeInput and
    // submitButton are both absent, the break at codeInput skips the rest, so the message names
    // codeInput.
    missingId: {
      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The five EditText fields share one type, so the compiler cannot catch a mix-up. Each
      // lookup's id must match the field it fills.
      id = R.id.accountInput;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.otherInput;
      EditText otherInput = ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.sendCodeButton;
      TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      // defaultCheck must be a CheckBox. Its lookup is generic, so a view of another type with
      // this id is not caught here.
      id = R.id.defaultCheck;
      CheckBox defaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheck == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The argument order must follow the
      // constructor exactly, because several neighbouring parameters share a type, and the root
      // must be a LinearLayout.
      return new WithdrawAccountBinding((LinearLayout) rootView, optionText, accountInput, nameInput, addressInput, otherInput, codeInput, sendCodeButton, defaultCheck, submitButton);
    }
    // id holds the id of the first failed lookup. It is resolved to a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
