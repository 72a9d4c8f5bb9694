/*
 * Binds a LinearLayout that wraps a single RecyclerView and exposes it as listView. Both inflate
 * overloads produce the root and pass it to bind. bind either builds the binding or throws, naming
 * the missing RecyclerView id.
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
 * View binding for {@code R.layout.bk}.
 */
public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView listView;

  private RecyclerListBinding2(@NonNull LinearLayout root, @NonNull RecyclerView listView) {
    this.root = root;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that the caller will attach later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView, so inflate itself keeps returning the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.bk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rw;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rw);
      if (listView == null) {
        break missingId;
      }

      return new RecyclerListBinding2((LinearLayout) rootView, listView);
    }
    // With only one required view, the only id this message can name is R.id.rw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
