/*
 * Binds the checkout view tree: thirty-three views under a LinearLayout root, from the title bar
 * down to the pay button, each held in a final non-null field. Callers obtain an instance through
 * either inflate overload or by passing an existing tree to bind. All paths end in bind, which
 * looks the views up in declaration order and calls the private constructor only after every
 * lookup has succeeded. The first absent id aborts the lookup with a NullPointerException naming
 * it, so code using the fields never has to null-check them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.widgets.CustomLayout;
import app.ui.widgets.TitleBarView;
import com.heelsonline.pumps.R;
import widgets.NoticeFlipper;

/**
 * Holds the views of R.layout.checkout that callers use, with a LinearLayout root.
 */
public final class CheckoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose narrowed LinearLayout return type saves callers a
   * cast from View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.titleBar is also used by other layouts. That does not clash, because bind searches only
   * beneath this binding's root.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final NoticeFlipper noticeFlipper;

  @NonNull
  public final ScrollView container;

  /**
   * The address views from addressLayout to addressDetail are found independently. A view nested
   * inside another is still looked up by its own id from the root.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressHint;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView addressDetail;

  /**
   * goodsList, deliveryListView and paymentListView share the CustomLayout type and differ only in
   * the id each was found by.
   */
  @NonNull
  public final CustomLayout goodsList;

  @NonNull
  public final TextView moreGoodsButton;

  @NonNull
  public final LinearLayout deliveryContainer;

  @NonNull
  public final CustomLayout deliveryListView;

  @NonNull
  public final TextView shippingNotice;

  @NonNull
  public final CustomLayout paymentListView;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView couponHint;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final TextView walletBalanceText;

  /**
   * Typed as android.widget.Switch, so the view at R.id.walletSwitch must be a Switch or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Switch walletSwitch;

  /**
   * The two EditText fields accept any EditText subclass the layout places at their ids.
   */
  @NonNull
  public final EditText walletAmountInput;

  @NonNull
  public final TextView walletHint;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView shippingCost;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView paymentDiscount;

  @NonNull
  public final TextView extraDiscount;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView payButton;

  /**
   * Arguments arrive in the same order bind looks them up and are stored unchanged. Only bind
   * calls this, so every argument has already been checked for null.
   */
  private CheckoutBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
      @NonNull NoticeFlipper noticeFlipper, @NonNull ScrollView container,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressHint,
      @NonNull LinearLayout addressContainer, @NonNull TextView contactText,
      @NonNull TextView addressDetail, @NonNull CustomLayout goodsList,
      @NonNull TextView moreGoodsButton, @NonNull LinearLayout deliveryContainer,
      @NonNull CustomLayout deliveryListView, @NonNull TextView shippingNotice,
      @NonNull CustomLayout paymentListView, @NonNull LinearLayout couponContainer,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponName,
      @NonNull TextView couponPrice, @NonNull TextView couponHint,
      @NonNull LinearLayout walletLayout, @NonNull TextView walletBalanceText,
      @NonNull Switch walletSwitch, @NonNull EditText walletAmountInput,
      @NonNull TextView walletHint, @NonNull EditText commentInput, @NonNull TextView subtotal,
      @NonNull TextView shippingCost, @NonNull TextView couponDiscount,
      @NonNull TextView paymentDiscount, @NonNull TextView extraDiscount,
      @NonNull TextView totalAmount, @NonNull TextView payAmountText, @NonNull TextView payButton) {
    // Each field holds the very view object found in the tree, so text or listeners set through a
    // field act on the displayed views.
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.noticeFlipper = noticeFlipper;
    this.container = container;
    this.addressLayout = addressLayout;
    this.addressHint = addressHint;
    this.addressContainer = addressContainer;
    this.contactText = contactText;
    this.addressDetail = addressDetail;
    this.goodsList = goodsList;
    this.moreGoodsButton = moreGoodsButton;
    this.deliveryContainer = deliveryContainer;
    this.deliveryListView = deliveryListView;
    this.shippingNotice = shippingNotice;
    this.paymentListView = paymentListView;
    this.couponContainer = couponContainer;
    this.couponLayout = couponLayout;
    this.couponName = couponName;
    this.couponPrice = couponPrice;
    this.couponHint = couponHint;
    this.walletLayout = walletLayout;
    this.walletBalanceText = walletBalanceText;
    this.walletSwitch = walletSwitch;
    this.walletAmountInput = walletAmountInput;
    this.walletHint = walletHint;
    this.commentInput = commentInput;
    this.subtotal = subtotal;
    this.shippingCost = shippingCost;
    this.couponDiscount = couponDiscount;
    this.paymentDiscount = paymentDiscount;
    this.extraDiscount = extraDiscount;
    this.totalAmount = totalAmount;
    this.payAmountText = payAmountText;
    this.payButton = payButton;
  }

  /**
   * Returns the same root object on every call. The binding holds no other state, so it stays tied
   * to this one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, so the caller that later
    // attaches getRoot() supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build params for the root from
    // parent without adding it yet. When attachToParent is true, the addView below does the
    // attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // id is reassigned before each lookup. When any check breaks out of this block, id still holds
    // the id that failed, and the code after the block turns it into the message.
    missingId: {
      id = R.id.titleBar;
      // ViewBindings.findChildViewById searches the root's children and their descendants.
      // Assigning its generic result to a TitleBarView local is where a wrong view class would
      // throw ClassCastException.
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.noticeFlipper;
      NoticeFlipper noticeFlipper = ViewBindings.findChildViewById(rootView, id);
      if (noticeFlipper == null) {
        break missingId;
      }

      // Nesting does not affect lookups, since each one searches the whole tree under the root.
      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressHint;
      TextView addressHint = ViewBindings.findChildViewById(rootView, id);
      if (addressHint == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.contactText;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.goodsList;
      CustomLayout goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.moreGoodsButton;
      TextView moreGoodsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreGoodsButton == null) {
        break missingId;
      }

      id = R.id.deliveryContainer;
      LinearLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.deliveryListView;
      CustomLayout deliveryListView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListView == null) {
        break missingId;
      }

      id = R.id.shippingNotice;
      TextView shippingNotice = ViewBindings.findChildViewById(rootView, id);
      if (shippingNotice == null) {
        break missingId;
      }

      id = R.id.paymentListView;
      CustomLayout paymentListView = ViewBindings.findChildViewById(rootView, id);
      if (paymentListView == null) {
        break missingId;
      }

      // Order decides which id is reported. If both couponContainer and couponLayout are absent,
      // the break here reports couponContainer, and couponLayout is never looked up.
      id = R.id.couponContainer;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.couponHint;
      TextView couponHint = ViewBindings.findChildViewById(rootView, id);
      if (couponHint == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.walletBalanceText;
      TextView walletBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceText == null) {
        break missingId;
      }

      id = R.id.walletSwitch;
      Switch walletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (walletSwitch == null) {
        break missingId;
      }

      id = R.id.walletAmountInput;
      EditText walletAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountInput == null) {
        break missingId;
      }

      id = R.id.walletHint;
      TextView walletHint = ViewBindings.findChildViewById(rootView, id);
      if (walletHint == null) {
        break missingId;
      }

      id = R.id.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // The seven amount views from subtotal to payAmountText are looked up one by one like the
      // rest. None is optional, so a layout without, say, extraDiscount cannot be bound.
      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.shippingCost;
      TextView shippingCost = ViewBindings.findChildViewById(rootView, id);
      if (shippingCost == null) {
        break missingId;
      }

      id = R.id.couponDiscount;
      TextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.paymentDiscount;
      TextView paymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscount == null) {
        break missingId;
      }

      id = R.id.extraDiscount;
      TextView extraDiscount = ViewBindings.findChildViewById(rootView, id);
      if (extraDiscount == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.payAmountText;
      TextView payAmountText = ViewBindings.findChildViewById(rootView, id);
      if (payAmountText == null) {
        break missingId;
      }

      // payButton is the thirty-third and last lookup, so reaching the return means every field is
      // non-null.
      id = R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // The root cast is checked only here, after all lookups. A tree with every id but a
      // non-LinearLayout root therefore fails with ClassCastException rather than the missing-view
      // message.
      return new CheckoutBinding((LinearLayout) rootView, titleBar, noticeFlipper, container,
          addressLayout, addressHint, addressContainer, contactText, addressDetail, goodsList,
          moreGoodsButton, deliveryContainer, deliveryListView, shippingNotice, paymentListView,
          couponContainer, couponLayout, couponName, couponPrice, couponHint, walletLayout,
          walletBalanceText, walletSwitch, walletAmountInput, walletHint, commentInput, subtotal,
          shippingCost, couponDiscount, paymentDiscount, extraDiscount, totalAmount, payAmountText,
          payButton);
    }
    // getResourceName gives the package:type/entry form, so an absent walletHint yields a message
    // ending in id/walletHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
