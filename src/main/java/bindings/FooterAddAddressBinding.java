/*
 * Wraps R.layout.footer_add_address, whose root is itself the TextView callers use, so no child
 * lookups are needed.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heelsonline.pumps.R;

/**
 * Holds the root view of R.layout.footer_add_address, with a TextView root.
 */
public final class FooterAddAddressBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterAddAddressBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.footer_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAddAddressBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with the parameter's
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException unless the layout's root is a TextView.
    return new FooterAddAddressBinding((TextView) rootView);
  }
}
