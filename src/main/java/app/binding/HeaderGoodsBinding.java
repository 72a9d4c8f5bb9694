/*
 * Inflates or wraps the header_goods layout and exposes its title, release time, thumbnail and
 * content views as final fields. bind resolves all four children in a fixed order and refuses to
 * build a binding if any is absent, so a constructed binding never holds a null view.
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

import com.heelsonline.pumps.R;

/**
 * Holds the views of R.layout.header_goods that callers use, with a LinearLayout root.
 */
public final class HeaderGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView releaseTime;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView content;

  /**
   * Private, so every instance comes from bind and has therefore passed all four lookups.
   */
  private HeaderGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView releaseTime, @NonNull ImageView thumbnail, @NonNull TextView content) {
    this.rootView = rootView;
    this.title = title;
    this.releaseTime = releaseTime;
    this.thumbnail = thumbnail;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but is never attached by the
    // inflater; when attachToParent is false, adding it is left to the caller.
    View root = inflater.inflate(R.layout.header_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGoodsBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Example: if title resolves but releaseTime does not, the break leaves id at
    // R.id.releaseTime, so thumbnail and content are never looked up.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.releaseTime;
      TextView releaseTime = ViewBindings.findChildViewById(rootView, id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new HeaderGoodsBinding((LinearLayout) rootView, title, releaseTime, thumbnail,
          content);
    }
    // getResourceName turns the numeric id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
