/*
 * Binds the LinearLayout root of layout az to its single RecyclerView, which is found under ID rm.
 * The one-argument inflate delegates with no parent and no attachment. Both overloads then rely on
 * bind, which either returns the binding or throws NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding wrapper for az.xml (recyclerview only).
 */
public final class RecyclerOnlyBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerOnlyBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerOnlyBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerOnlyBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.az, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerOnlyBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses ID rm, which differs from the rv ID bound by RecyclerListBinding3. bind fails on any
      // layout that lacks rm, even one that holds a RecyclerView under another ID.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rm);
      if (recyclerView == null) {
        id = R.id.rm;
        break missingId;
      }
      return new RecyclerOnlyBinding2((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
