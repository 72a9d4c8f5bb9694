/*
 * Binds the R.layout.cm form to nine typed child views under a LinearLayout root, among them an
 * EditText, two ImageViews, a RelativeLayout and a LoadingSpinner. Either inflate overload ends in
 * bind. bind checks each child in a fixed order and builds the binding only when all are present,
 * and throws otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import app.ui.widgets.LoadingSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LoadingSpinner progress;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView hint;

  @NonNull
  private final LinearLayout root;

  /**
   * Argument order must match bind's call. icon and clear are both ImageViews, and label and hint
   * are both TextViews, so swapping either pair compiles and silently exchanges the fields.
   */
  private FormBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout container,
      @NonNull EditText input, @NonNull ImageView icon, @NonNull ImageView clear,
      @NonNull LinearLayout actions, @NonNull RelativeLayout toolbar,
      @NonNull LoadingSpinner progress, @NonNull TextView label, @NonNull TextView hint) {
    this.root = root;
    this.container = container;
    this.input = input;
    this.icon = icon;
    this.clear = clear;
    this.actions = actions;
    this.toolbar = toolbar;
    this.progress = progress;
    this.label = label;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to derive layout params from, so the root's
    // layout_ attributes are dropped. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. The addView below does the attaching, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // R.id.dx and R.id.ir are also looked up by other bindings. The search is confined to this
      // rootView's descendants, so the matches here are this form's own views.
      id = R.id.dx;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gc;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ir;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.je;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.lr;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.r5;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.s5;
      LoadingSpinner progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.w4;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ws;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of another type throws
      // ClassCastException at this point.
      return new FormBinding((LinearLayout) rootView, container, input, icon, clear, actions,
          toolbar, progress, label, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
