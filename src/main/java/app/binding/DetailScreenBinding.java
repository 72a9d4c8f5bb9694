/*
 * Binds the R.layout.bj screen to twenty-nine typed child views under a LinearLayout root: a
 * ConstraintLayout, a Group, four ImageViews, two LinearLayouts, a TitleBarView, thirteen
 * TextViews, six plain Views and a ViewPager2. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout and hands the tree to bind. bind looks up each
 * child in a fixed order and either returns a fully populated binding or throws. Only bind calls
 * the private constructor, so no field of a returned binding is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;

import app.ui.widgets.TitleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding implements ViewBinding {

  /**
   * Found by R.id.el among the root's descendants. The root itself is not searched and is kept
   * separately in root.
   */
  @NonNull public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id and null-checked like any
   * other child.
   */
  @NonNull public final Group group;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final ImageView thirdImage;

  @NonNull public final ImageView fourthImage;

  @NonNull public final LinearLayout leftColumn;

  @NonNull public final LinearLayout rightColumn;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  @NonNull public final TextView price;

  @NonNull public final TextView rating;

  @NonNull public final TextView discount;

  @NonNull public final TextView stock;

  @NonNull public final TextView brand;

  @NonNull public final TextView category;

  @NonNull public final TextView description;

  @NonNull public final TextView quantity;

  @NonNull public final TextView shipping;

  @NonNull public final TextView deliveryDate;

  @NonNull public final TextView note;

  @NonNull public final View divider;

  @NonNull public final View spacer;

  @NonNull public final View separator;

  @NonNull public final View indicatorOne;

  @NonNull public final View indicatorTwo;

  @NonNull public final View indicatorThree;

  @NonNull public final TitleBarView header;

  @NonNull public final ViewPager2 pager;

  /**
   * Private, but exposed through getRoot with the concrete LinearLayout type rather than plain
   * View.
   */
  @NonNull private final LinearLayout root;

  /**
   * Many parameters share a type: thirteen TextViews and six Views. Java checks only their kinds,
   * so the argument order in bind must match this parameter order, or views land in the wrong
   * fields without a compile error.
   */
  private DetailScreenBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout container,
      @NonNull Group group, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn,
      @NonNull TitleBarView header, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView price, @NonNull TextView rating, @NonNull TextView discount,
      @NonNull TextView stock, @NonNull TextView brand, @NonNull TextView category,
      @NonNull TextView description, @NonNull TextView quantity, @NonNull TextView shipping,
      @NonNull TextView deliveryDate, @NonNull TextView note, @NonNull View divider,
      @NonNull View spacer, @NonNull View separator, @NonNull View indicatorOne,
      @NonNull View indicatorTwo, @NonNull View indicatorThree, @NonNull ViewPager2 pager) {
    this.root = root;
    this.container = container;
    this.group = group;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.header = header;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.rating = rating;
    this.discount = discount;
    this.stock = stock;
    this.brand = brand;
    this.category = category;
    this.description = description;
    this.quantity = quantity;
    this.shipping = shipping;
    this.deliveryDate = deliveryDate;
    this.note = note;
    this.divider = divider;
    this.spacer = spacer;
    this.separator = separator;
    this.indicatorOne = indicatorOne;
    this.indicatorTwo = indicatorTwo;
    this.indicatorThree = indicatorThree;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied. false is required here, since there is nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attachment is left
    // to the addView below, so the root is never added twice.
    View root = inflater.inflate(R.layout.bj, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The generic lookup casts its result to the declared type at assignment. A view with this
      // id but of another class therefore throws ClassCastException rather than taking the break.
      id = R.id.el;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gz;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ie;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.j0;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.ji;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.js;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.lu;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.ut;
      TitleBarView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.w5;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wc;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Here R.id.xq is bound to price, while the card binding binds the same id to its subtitle.
      // Each lookup is confined to rootView's descendants, so one id can resolve to a different
      // view in each layout.
      id = R.id.xq;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.yu;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.yv;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.yx;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.yy;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.z1;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.z2;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.a08;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.a2f;
      TextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.a2i;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.a2j;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.a3g;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.a3h;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.a3i;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.a3j;
      View indicatorOne = ViewBindings.findChildViewById(rootView, id);
      if (indicatorOne == null) {
        break missingId;
      }

      id = R.id.a3l;
      View indicatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTwo == null) {
        break missingId;
      }

      id = R.id.a3o;
      View indicatorThree = ViewBindings.findChildViewById(rootView, id);
      if (indicatorThree == null) {
        break missingId;
      }

      // The pager is the last lookup, so its absence is reported only when all twenty-eight
      // earlier children were found. Only the first missing child is ever named.
      id = R.id.a4i;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup. A tree whose root has a different type
      // passes all child checks and then throws ClassCastException.
      return new DetailScreenBinding((LinearLayout) rootView, container, group, firstImage,
          secondImage, thirdImage, fourthImage, leftColumn, rightColumn, header, title, subtitle,
          price, rating, discount, stock, brand, category, description, quantity, shipping,
          deliveryDate, note, divider, spacer, separator, indicatorOne, indicatorTwo,
          indicatorThree, pager);
    }
    // Example: if R.id.a2i is absent, the break leaves id equal to R.id.a2i. The thrown message is
    // then the fixed prefix plus that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
