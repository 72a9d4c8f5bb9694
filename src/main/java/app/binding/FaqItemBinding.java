/*
 * Binds a faq_item tree of five views (a title text, an arrow image, an answer container with its
 * content text, and a link button) to final fields, reached through a LinearLayout root. inflate
 * builds the tree and hands it to bind. bind checks the ids in that order and either returns a
 * complete binding or throws, naming the first missing id.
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
 * Holds the views of R.layout.faq_item that callers use, with a LinearLayout root.
 */
public final class FaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout answer;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView linkButton;

  private FaqItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ImageView arrow, @NonNull LinearLayout answer, @NonNull TextView content,
      @NonNull TextView linkButton) {
    this.rootView = rootView;
    this.title = title;
    this.arrow = arrow;
    this.answer = answer;
    this.content = content;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the root gets params generated by
    // parent when one is given. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.arrow;
      // Typed ImageView: any ImageView subclass at R.id.arrow passes, while any other view class
      // throws ClassCastException on this assignment.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.answer;
      LinearLayout answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // content is looked up from the root, not from answer, so it is found wherever it sits in
      // the tree.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linkButton;
      TextView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      return new FaqItemBinding((LinearLayout) rootView, title, arrow, answer, content, linkButton);
    }
    // Reached only through a break. For a tree lacking answer, id still holds R.id.answer and the
    // message ends with id/answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
