/*
 * Inflates or binds the billing layout and holds its 27 required views of six kinds: EditTexts,
 * TextViews, ImageViews, RadioButtons and LinearLayouts, plus the LinearLayout root. bind looks
 * the views up in field order and throws with the id of the first one missing. The layout must
 * therefore declare every id, each with the matching view class or a subclass, or binding fails
 * before any screen code can use it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.billing that callers use, with a LinearLayout root.
 */
public final class BillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be an EditText or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText cardNumberInput;

  @NonNull
  public final ImageView cardLogoView;

  @NonNull
  public final TextView cardTipView;

  /**
   * cardError, expiryError and cvvError are separate required TextViews, each following its input
   * in lookup order.
   */
  @NonNull
  public final TextView cardError;

  @NonNull
  public final EditText expiryInput;

  @NonNull
  public final TextView expiryError;

  @NonNull
  public final EditText cvvInput;

  @NonNull
  public final TextView cvvError;

  /**
   * A plain TextView, found between the card views and the two radio buttons.
   */
  @NonNull
  public final TextView shippingAddressText;

  /**
   * The two radio buttons are found separately, and nothing in this class links them.
   */
  @NonNull
  public final RadioButton sameAddressRadio;

  @NonNull
  public final RadioButton otherAddressRadio;

  /**
   * billingAddressContainer and billingAddressForm are both LinearLayouts, and both must be
   * present.
   */
  @NonNull
  public final LinearLayout billingAddressContainer;

  @NonNull
  public final LinearLayout billingAddressForm;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText lastNameInput;

  /**
   * The country and state groups each have a LinearLayout, a TextView and an ImageView, bound as
   * separate fields.
   */
  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final ImageView countryArrow;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ImageView stateArrow;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText postCodeInput;

  @NonNull
  public final TextView areaCodeText;

  @NonNull
  public final EditText phoneInput;

  /**
   * Typed as TextView, so any TextView or subclass such as Button satisfies the lookup.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * Receives views that bind has already found and checked; only bind calls this private
   * constructor.
   */
  private BillingBinding(@NonNull LinearLayout rootView, @NonNull EditText cardNumberInput,
      @NonNull ImageView cardLogoView, @NonNull TextView cardTipView, @NonNull TextView cardError,
      @NonNull EditText expiryInput, @NonNull TextView expiryError, @NonNull EditText cvvInput,
      @NonNull TextView cvvError, @NonNull TextView shippingAddressText,
      @NonNull RadioButton sameAddressRadio, @NonNull RadioButton otherAddressRadio,
      @NonNull LinearLayout billingAddressContainer, @NonNull LinearLayout billingAddressForm,
      @NonNull EditText firstNameInput, @NonNull EditText lastNameInput,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryText,
      @NonNull ImageView countryArrow, @NonNull LinearLayout stateLayout,
      @NonNull TextView stateText, @NonNull ImageView stateArrow, @NonNull EditText cityInput,
      @NonNull EditText addressInput, @NonNull EditText postCodeInput,
      @NonNull TextView areaCodeText, @NonNull EditText phoneInput,
      @NonNull TextView submitButton) {
    // Assignments only; bind has already checked every argument for null.
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.cardLogoView = cardLogoView;
    this.cardTipView = cardTipView;
    this.cardError = cardError;
    this.expiryInput = expiryInput;
    this.expiryError = expiryError;
    this.cvvInput = cvvInput;
    this.cvvError = cvvError;
    this.shippingAddressText = shippingAddressText;
    this.sameAddressRadio = sameAddressRadio;
    this.otherAddressRadio = otherAddressRadio;
    this.billingAddressContainer = billingAddressContainer;
    this.billingAddressForm = billingAddressForm;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryArrow = countryArrow;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
    this.stateArrow = stateArrow;
    this.cityInput = cityInput;
    this.addressInput = addressInput;
    this.postCodeInput = postCodeInput;
    this.areaCodeText = areaCodeText;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind as the root.
    return rootView;
  }

  @NonNull
  public static BillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added by hand, so parent must not
    // be null then.
    View root = inflater.inflate(R.layout.billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // A break from any lookup leaves the block with id naming the missing view.
    missingId: {
      // cardNumberInput is looked up first, so it is reported when it and others are missing.
      id = R.id.cardNumberInput;
      EditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cardLogoView;
      ImageView cardLogoView = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoView == null) {
        break missingId;
      }

      // cardTipView and cardError are both TextViews, checked after the logo ImageView.
      id = R.id.cardTipView;
      TextView cardTipView = ViewBindings.findChildViewById(rootView, id);
      if (cardTipView == null) {
        break missingId;
      }

      id = R.id.cardError;
      TextView cardError = ViewBindings.findChildViewById(rootView, id);
      if (cardError == null) {
        break missingId;
      }

      // The expiry and cvv inputs each come before their error texts in lookup order.
      id = R.id.expiryInput;
      EditText expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = R.id.expiryError;
      TextView expiryError = ViewBindings.findChildViewById(rootView, id);
      if (expiryError == null) {
        break missingId;
      }

      id = R.id.cvvInput;
      EditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.cvvError;
      TextView cvvError = ViewBindings.findChildViewById(rootView, id);
      if (cvvError == null) {
        break missingId;
      }

      // After the eight card views come the address views.
      id = R.id.shippingAddressText;
      TextView shippingAddressText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressText == null) {
        break missingId;
      }

      // sameAddressRadio is checked before otherAddressRadio, so it is named first when both are
      // missing.
      id = R.id.sameAddressRadio;
      RadioButton sameAddressRadio = ViewBindings.findChildViewById(rootView, id);
      if (sameAddressRadio == null) {
        break missingId;
      }

      id = R.id.otherAddressRadio;
      RadioButton otherAddressRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressRadio == null) {
        break missingId;
      }

      id = R.id.billingAddressContainer;
      // A view of the wrong class under any of these ids throws ClassCastException on assignment
      // instead of breaking out.
      LinearLayout billingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressContainer == null) {
        break missingId;
      }

      id = R.id.billingAddressForm;
      LinearLayout billingAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressForm == null) {
        break missingId;
      }

      // The name inputs come right after the two billing address LinearLayouts.
      id = R.id.firstNameInput;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      // Country views are looked up before the state views: layout, then text, then arrow.
      id = R.id.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.countryArrow;
      ImageView countryArrow = ViewBindings.findChildViewById(rootView, id);
      if (countryArrow == null) {
        break missingId;
      }

      // The state views follow the same pattern: LinearLayout, TextView, ImageView.
      id = R.id.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.stateArrow;
      ImageView stateArrow = ViewBindings.findChildViewById(rootView, id);
      if (stateArrow == null) {
        break missingId;
      }

      // The city, address and post code inputs are all EditTexts, found in that order.
      id = R.id.cityInput;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.postCodeInput;
      EditText postCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postCodeInput == null) {
        break missingId;
      }

      // areaCodeText is a TextView, not an EditText, and is found just before phoneInput.
      id = R.id.areaCodeText;
      TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeText == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The last lookup; getting past it means all 27 views were found.
      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws if the layout uses another root class.
      return new BillingBinding((LinearLayout) rootView, cardNumberInput, cardLogoView, cardTipView,
          cardError, expiryInput, expiryError, cvvInput, cvvError, shippingAddressText,
          sameAddressRadio, otherAddressRadio, billingAddressContainer, billingAddressForm,
          firstNameInput, lastNameInput, countryLayout, countryText, countryArrow, stateLayout,
          stateText, stateArrow, cityInput, addressInput, postCodeInput, areaCodeText, phoneInput,
          submitButton);
    }
    // Reached only by a break; getResourceName gives package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the prefix plus the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
