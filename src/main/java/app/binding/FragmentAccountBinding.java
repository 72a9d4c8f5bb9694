/*
 * Binds the fragment_account tree: thirty views under a LinearLayout root, mostly TextViews for
 * user and wallet figures and a run of MenuItemView rows. inflate builds the tree and passes it to
 * bind. bind walks the ids in declaration order and stops at the first absent one with a
 * NullPointerException that names it; otherwise it builds the binding through the private
 * constructor. Every field is final and non-null once an instance exists, so callers read them
 * without checks. Only referralDivider is a plain View; all others carry a specific widget type
 * that the lookup enforces by cast.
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

import app.ui.widgets.MenuItemView;
import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.fragment_account that callers use, with a LinearLayout root.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, which bind's cast guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * userInfoItem and walletPanel are LinearLayouts bound as fields of their own, each looked up
   * from the root by its own id. Lookups do not depend on which view contains which.
   */
  @NonNull
  public final LinearLayout userInfoItem;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout walletPanel;

  /**
   * The five texts from walletAmountText to activeDaysText are plain TextViews. bind checks their
   * presence and class but not their content.
   */
  @NonNull
  public final TextView walletAmountText;

  @NonNull
  public final TextView cashbackAmountText;

  @NonNull
  public final TextView rewardAmountText;

  @NonNull
  public final TextView withdrawalAmountText;

  @NonNull
  public final TextView activeDaysText;

  /**
   * Twenty MenuItemView fields follow. They share one type and differ only by the id each was
   * bound from, so swapping two ids in the layout would swap which row each field refers to
   * without any error.
   */
  @NonNull
  public final MenuItemView ordersItem;

  @NonNull
  public final MenuItemView wishlistItem;

  @NonNull
  public final MenuItemView addressesItem;

  @NonNull
  public final MenuItemView paymentMethodsItem;

  @NonNull
  public final MenuItemView reviewsItem;

  @NonNull
  public final MenuItemView couponsItem;

  @NonNull
  public final MenuItemView walletHistoryItem;

  @NonNull
  public final MenuItemView walletType2Item;

  @NonNull
  public final MenuItemView walletType3Item;

  @NonNull
  public final MenuItemView walletType4Item;

  @NonNull
  public final MenuItemView withdrawItem;

  @NonNull
  public final MenuItemView currencyItem;

  @NonNull
  public final MenuItemView languageItem;

  @NonNull
  public final MenuItemView contactSupportItem;

  @NonNull
  public final MenuItemView shareItem;

  @NonNull
  public final MenuItemView settingsItem;

  @NonNull
  public final LinearLayout promotionSection;

  @NonNull
  public final MenuItemView cashbackPromotionItem;

  /**
   * Declared as View, so whatever widget the layout puts at R.id.referralDivider is accepted.
   */
  @NonNull
  public final View referralDivider;

  @NonNull
  public final MenuItemView referralPromotionItem;

  /**
   * Parameters match the lookup order in bind one for one. Adding a view means changing the field,
   * this signature, the lookup and the constructor call together.
   */
  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userInfoItem,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView idText,
      @NonNull LinearLayout walletPanel, @NonNull TextView walletAmountText,
      @NonNull TextView cashbackAmountText, @NonNull TextView rewardAmountText,
      @NonNull TextView withdrawalAmountText, @NonNull TextView activeDaysText,
      @NonNull MenuItemView ordersItem, @NonNull MenuItemView wishlistItem,
      @NonNull MenuItemView addressesItem, @NonNull MenuItemView paymentMethodsItem,
      @NonNull MenuItemView reviewsItem, @NonNull MenuItemView couponsItem,
      @NonNull MenuItemView walletHistoryItem, @NonNull MenuItemView walletType2Item,
      @NonNull MenuItemView walletType3Item, @NonNull MenuItemView walletType4Item,
      @NonNull MenuItemView withdrawItem, @NonNull MenuItemView currencyItem,
      @NonNull MenuItemView languageItem, @NonNull MenuItemView contactSupportItem,
      @NonNull MenuItemView shareItem, @NonNull MenuItemView settingsItem,
      @NonNull LinearLayout promotionSection, @NonNull MenuItemView cashbackPromotionItem,
      @NonNull View referralDivider, @NonNull MenuItemView referralPromotionItem) {
    // Each field stores the exact view object found, so changes made through a field act on the
    // displayed tree.
    this.rootView = rootView;
    this.userInfoItem = userInfoItem;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.idText = idText;
    this.walletPanel = walletPanel;
    this.walletAmountText = walletAmountText;
    this.cashbackAmountText = cashbackAmountText;
    this.rewardAmountText = rewardAmountText;
    this.withdrawalAmountText = withdrawalAmountText;
    this.activeDaysText = activeDaysText;
    this.ordersItem = ordersItem;
    this.wishlistItem = wishlistItem;
    this.addressesItem = addressesItem;
    this.paymentMethodsItem = paymentMethodsItem;
    this.reviewsItem = reviewsItem;
    this.couponsItem = couponsItem;
    this.walletHistoryItem = walletHistoryItem;
    this.walletType2Item = walletType2Item;
    this.walletType3Item = walletType3Item;
    this.walletType4Item = walletType4Item;
    this.withdrawItem = withdrawItem;
    this.currencyItem = currencyItem;
    this.languageItem = languageItem;
    this.contactSupportItem = contactSupportItem;
    this.shareItem = shareItem;
    this.settingsItem = settingsItem;
    this.promotionSection = promotionSection;
    this.cashbackPromotionItem = cashbackPromotionItem;
    this.referralDivider = referralDivider;
    this.referralPromotionItem = referralPromotionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same root object; the binding stays tied to this one tree for its lifetime.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, so whoever attaches getRoot()
    // later provides layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root gets matching layout params. Attachment,
    // when requested, happens in the addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Each check assigns id before looking up, so a break from any of the thirty checks leaves the
    // failing id in place for the message after the block.
    missingId: {
      id = R.id.userInfoItem;
      // findChildViewById searches below the root, not the root itself, and returns the first
      // match in child order when an id repeats. Assigning the generic result to LinearLayout is
      // where a wrong class throws ClassCastException.
      LinearLayout userInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (userInfoItem == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.walletPanel;
      LinearLayout walletPanel = ViewBindings.findChildViewById(rootView, id);
      if (walletPanel == null) {
        break missingId;
      }

      id = R.id.walletAmountText;
      TextView walletAmountText = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountText == null) {
        break missingId;
      }

      id = R.id.cashbackAmountText;
      TextView cashbackAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackAmountText == null) {
        break missingId;
      }

      id = R.id.rewardAmountText;
      TextView rewardAmountText = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountText == null) {
        break missingId;
      }

      id = R.id.withdrawalAmountText;
      TextView withdrawalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountText == null) {
        break missingId;
      }

      id = R.id.activeDaysText;
      TextView activeDaysText = ViewBindings.findChildViewById(rootView, id);
      if (activeDaysText == null) {
        break missingId;
      }

      // ordersItem is the eleventh lookup. A layout missing both it and any later row reports
      // ordersItem, because the checks stop at the first failure.
      id = R.id.ordersItem;
      MenuItemView ordersItem = ViewBindings.findChildViewById(rootView, id);
      if (ordersItem == null) {
        break missingId;
      }

      id = R.id.wishlistItem;
      MenuItemView wishlistItem = ViewBindings.findChildViewById(rootView, id);
      if (wishlistItem == null) {
        break missingId;
      }

      id = R.id.addressesItem;
      MenuItemView addressesItem = ViewBindings.findChildViewById(rootView, id);
      if (addressesItem == null) {
        break missingId;
      }

      id = R.id.paymentMethodsItem;
      MenuItemView paymentMethodsItem = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsItem == null) {
        break missingId;
      }

      id = R.id.reviewsItem;
      MenuItemView reviewsItem = ViewBindings.findChildViewById(rootView, id);
      if (reviewsItem == null) {
        break missingId;
      }

      id = R.id.couponsItem;
      MenuItemView couponsItem = ViewBindings.findChildViewById(rootView, id);
      if (couponsItem == null) {
        break missingId;
      }

      // Lookups seventeen to twenty bind walletHistoryItem and the three walletType rows, and each
      // needs its own id in the layout.
      id = R.id.walletHistoryItem;
      MenuItemView walletHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (walletHistoryItem == null) {
        break missingId;
      }

      id = R.id.walletType2Item;
      MenuItemView walletType2Item = ViewBindings.findChildViewById(rootView, id);
      if (walletType2Item == null) {
        break missingId;
      }

      id = R.id.walletType3Item;
      MenuItemView walletType3Item = ViewBindings.findChildViewById(rootView, id);
      if (walletType3Item == null) {
        break missingId;
      }

      id = R.id.walletType4Item;
      MenuItemView walletType4Item = ViewBindings.findChildViewById(rootView, id);
      if (walletType4Item == null) {
        break missingId;
      }

      id = R.id.withdrawItem;
      MenuItemView withdrawItem = ViewBindings.findChildViewById(rootView, id);
      if (withdrawItem == null) {
        break missingId;
      }

      id = R.id.currencyItem;
      MenuItemView currencyItem = ViewBindings.findChildViewById(rootView, id);
      if (currencyItem == null) {
        break missingId;
      }

      id = R.id.languageItem;
      MenuItemView languageItem = ViewBindings.findChildViewById(rootView, id);
      if (languageItem == null) {
        break missingId;
      }

      id = R.id.contactSupportItem;
      MenuItemView contactSupportItem = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportItem == null) {
        break missingId;
      }

      id = R.id.shareItem;
      MenuItemView shareItem = ViewBindings.findChildViewById(rootView, id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.settingsItem;
      MenuItemView settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      // promotionSection is required like every other view, so a layout without it cannot be
      // bound.
      id = R.id.promotionSection;
      LinearLayout promotionSection = ViewBindings.findChildViewById(rootView, id);
      if (promotionSection == null) {
        break missingId;
      }

      id = R.id.cashbackPromotionItem;
      MenuItemView cashbackPromotionItem = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPromotionItem == null) {
        break missingId;
      }

      // The generic lookup here infers View, so no cast happens. This is the one check among the
      // thirty that only tests for null.
      id = R.id.referralDivider;
      View referralDivider = ViewBindings.findChildViewById(rootView, id);
      if (referralDivider == null) {
        break missingId;
      }

      // referralPromotionItem is the thirtieth and last lookup, so passing it means every field is
      // non-null.
      id = R.id.referralPromotionItem;
      MenuItemView referralPromotionItem = ViewBindings.findChildViewById(rootView, id);
      if (referralPromotionItem == null) {
        break missingId;
      }

      // The root is cast only now. A tree with all thirty ids but a different root class throws
      // ClassCastException instead of the missing-view message.
      return new FragmentAccountBinding((LinearLayout) rootView, userInfoItem, avatarImage,
          nameText, idText, walletPanel, walletAmountText, cashbackAmountText, rewardAmountText,
          withdrawalAmountText, activeDaysText, ordersItem, wishlistItem, addressesItem,
          paymentMethodsItem, reviewsItem, couponsItem, walletHistoryItem, walletType2Item,
          walletType3Item, walletType4Item, withdrawItem, currencyItem, languageItem,
          contactSupportItem, shareItem, settingsItem, promotionSection, cashbackPromotionItem,
          referralDivider, referralPromotionItem);
    }
    // getResourceName gives the package:type/entry form, so a missing settingsItem produces a
    // message ending in id/settingsItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
