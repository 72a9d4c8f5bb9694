/*
 * Connects the recycler_list layout to typed fields for an image, two text views and a
 * RecyclerView. inflate creates the tree, adds it to a parent only when asked, and always goes
 * through bind. bind checks the four views one by one and stops at the first missing one. That
 * view's resource name goes into the exception, so a layout missing any of them fails here and not
 * at first use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.recycler_list that callers use, with a LinearLayout root.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView2, @NonNull TextView textView1,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.textView1 = textView1;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by the following addView. That
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // The lookups follow field order: imageView, textView2, textView1, recyclerView. textView2 is
    // checked before textView1, so if both are absent the error names textView2.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Constructor arguments keep the same order as the lookups, textView2 before textView1.
      // Swapping them would silently bind each field to the other view.
      return new RecyclerListBinding((LinearLayout) rootView, imageView, textView2, textView1,
          recyclerView);
    }
    // id was last set by the failed lookup, so the resource name here is that of the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
