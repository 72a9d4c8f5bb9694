/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root and twelve child
 * views. inflate builds the view tree from a layout resource and hands its root to bind. bind
 * looks up every child id in a fixed order and either builds the binding or throws on the first id
 * it cannot find. Once constructed, all fields are final and non-null, so callers can use them
 * without further checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;

import app.ui.widgets.CustomLayout;

/**
 * Instances can only come from bind, because the constructor is private, so every instance has
 * passed all twelve missing-view checks.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomLayout badge;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  /**
   * Only stores its arguments; every check happens in bind before this runs.
   */
  private ItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout content,
      @NonNull TextView title, @NonNull ImageView icon, @NonNull CustomLayout badge,
      @NonNull RelativeLayout toolbar, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7) {
    this.root = rootView;
    this.content = content;
    this.title = title;
    this.icon = icon;
    this.badge = badge;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lets the inflater create layout params for the root, while false stops it from
    // attaching the root. Attaching is done by hand below, so bind receives the same root in both
    // cases.
    View root = inflater.inflate(R.layout.ev, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves this block with id still holding the id just searched for. For example, if
    // the title view is absent, id equals R.id.hn when the break runs.
    missingId: {
      // id is assigned before each lookup rather than after, so it already names the view being
      // searched for if the lookup returns null.
      id = R.id.dx;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.dx);
      if (content == null) {
        break missingId;
      }

      id = R.id.hn;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.hn);
      if (title == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.i1);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mp;
      CustomLayout badge = ViewBindings.findChildViewById(rootView, R.id.mp);
      if (badge == null) {
        break missingId;
      }

      id = R.id.r3;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.r3);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vt;
      TextView label1 = ViewBindings.findChildViewById(rootView, R.id.vt);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.vu;
      TextView label2 = ViewBindings.findChildViewById(rootView, R.id.vu);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.vv;
      TextView label3 = ViewBindings.findChildViewById(rootView, R.id.vv);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.y7;
      TextView label4 = ViewBindings.findChildViewById(rootView, R.id.y7);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.a1j;
      TextView label5 = ViewBindings.findChildViewById(rootView, R.id.a1j);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.a1k;
      TextView label6 = ViewBindings.findChildViewById(rootView, R.id.a1k);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.a30;
      TextView label7 = ViewBindings.findChildViewById(rootView, R.id.a30);
      if (label7 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemBinding((LinearLayout) rootView, content, title, icon, badge, toolbar, label1,
          label2, label3, label4, label5, label6, label7);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
