/*
 * Binds a LinearLayout item that holds an ImageView, a nested LinearLayout, three IndicatorView
 * slots and two TextViews. Callers either use one of the two inflate overloads, which both end in
 * bind, or call bind on an existing view tree. bind checks the seven children in declaration order
 * and throws on the first one that is absent, so every public field of a returned binding is
 * non-null.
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

import com.heelsonline.pumps.R;

import app.ui.widgets.IndicatorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.ah}.
 */
public final class ItemFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconView;

  /**
   * rowLayout is a child found by id and is separate from the root, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final IndicatorView slotOne;

  @NonNull
  public final IndicatorView slotTwo;

  @NonNull
  public final IndicatorView slotThree;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ItemFormBinding(@NonNull LinearLayout root, @NonNull ImageView iconView,
      @NonNull LinearLayout rowLayout, @NonNull IndicatorView slotOne,
      @NonNull IndicatorView slotTwo, @NonNull IndicatorView slotThree,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.root = root;
    this.iconView = iconView;
    this.rowLayout = rowLayout;
    this.slotOne = slotOne;
    this.slotTwo = slotTwo;
    this.slotThree = slotThree;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root itself rather
    // than parent, and bind expects that root as rootView.
    View root = inflater.inflate(R.layout.ah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking up its view, so a break leaves id at the first view that
    // was not found. For example, if slotOne and slotTwo resolve but slotThree does not, id is
    // R.id.o4.
    missingId: {
      id = R.id.jq;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.jq);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lf;
      LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lf);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.ny;
      // The cast assumes the view with this id is an IndicatorView. A view of another type throws
      // ClassCastException here instead of yielding null.
      IndicatorView slotOne = (IndicatorView) ViewBindings.findChildViewById(rootView, R.id.ny);
      if (slotOne == null) {
        break missingId;
      }

      id = R.id.o0;
      IndicatorView slotTwo = (IndicatorView) ViewBindings.findChildViewById(rootView, R.id.o0);
      if (slotTwo == null) {
        break missingId;
      }

      id = R.id.o4;
      IndicatorView slotThree = (IndicatorView) ViewBindings.findChildViewById(rootView, R.id.o4);
      if (slotThree == null) {
        break missingId;
      }

      id = R.id.a0w;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.a0w);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.a1n;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.a1n);
      if (subtitleView == null) {
        break missingId;
      }

      return new ItemFormBinding((LinearLayout) rootView, iconView, rowLayout, slotOne, slotTwo,
          slotThree, titleView, subtitleView);
    }
    // Reached only through a break. The NullPointerException carries "Missing required view with
    // ID: " followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
