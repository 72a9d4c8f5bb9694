/*
 * Binds the views of a screen layout whose root is a RelativeLayout to typed fields: a banner,
 * dividers, several constraint, linear and relative layouts, four recycler views, a scroll view,
 * two rating bars and twenty text views, fifty child views in all. The one-argument inflate
 * forwards to the three-argument one, which inflates the layout resource and passes its root to
 * bind. bind searches the root for each id in turn and builds the binding only if every view is
 * present; otherwise it throws, naming the first missing id. The constructor is private, so bind
 * is the only way to obtain an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelsonline.pumps.R;
import com.youth.banner.Banner;

import app.ui.widgets.CustomLayout;
import app.ui.widgets.StarRatingBar;
import app.ui.widgets.TitleBarView;

public final class ScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Each public field is final and set once by the constructor from a view that bind found, so
   * none is null on a constructed binding.
   */
  @NonNull
  public final Banner banner;

  /**
   * The three divider fields are typed as plain View, so any view class found under their ids is
   * accepted without a type mismatch.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Uses the CustomLayout class; the view under R.id.ha must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final CustomLayout bottomBar;

  @NonNull
  public final ImageView iconCart;

  @NonNull
  public final ImageView iconProfile;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearMiddle;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearExtra;

  @NonNull
  public final RelativeLayout relativeExtra;

  @NonNull
  public final LinearLayout linearBanner;

  /**
   * Holds the TitleBarView found under R.id.r7.
   */
  @NonNull
  public final TitleBarView content;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final RecyclerView recyclerMiddle;

  @NonNull
  public final RecyclerView recyclerBottom;

  @NonNull
  public final RecyclerView recyclerExtra;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Both tab fields are StarRatingBar views, found under R.id.th and R.id.ti respectively.
   */
  @NonNull
  public final StarRatingBar tabFirst;

  @NonNull
  public final StarRatingBar tabSecond;

  /**
   * The label fields are filled in the same order as their ids are searched in bind: label1 first,
   * from R.id.w2, and label20 last, from R.id.a2e.
   */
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

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label15;

  @NonNull
  public final TextView label16;

  @NonNull
  public final TextView label17;

  @NonNull
  public final TextView label18;

  @NonNull
  public final TextView label19;

  @NonNull
  public final TextView label20;

  /**
   * Stores each argument in the matching field with no checks. Many parameters share a type, so a
   * swapped argument in the call at the end of bind would still compile; the order there must
   * match this list exactly.
   */
  private ScreenBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerBottom,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull ConstraintLayout cartLayout, @NonNull ConstraintLayout profileLayout,
      @NonNull ConstraintLayout orderLayout, @NonNull ConstraintLayout couponLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull CustomLayout bottomBar,
      @NonNull ImageView iconCart,
      @NonNull ImageView iconProfile, @NonNull ImageView iconSearch, @NonNull ImageView iconMenu,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout linearMiddle,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearExtra,
      @NonNull RelativeLayout relativeExtra, @NonNull LinearLayout linearBanner,
      @NonNull TitleBarView content, @NonNull RecyclerView recyclerTop,
      @NonNull RecyclerView recyclerMiddle, @NonNull RecyclerView recyclerBottom,
      @NonNull RecyclerView recyclerExtra, @NonNull ScrollView scrollView,
      @NonNull StarRatingBar tabFirst,
      @NonNull StarRatingBar tabSecond, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull TextView label12, @NonNull TextView label13, @NonNull TextView label14,
      @NonNull TextView label15, @NonNull TextView label16, @NonNull TextView label17,
      @NonNull TextView label18, @NonNull TextView label19, @NonNull TextView label20) {
    this.root = rootView;
    this.banner = banner;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.cartLayout = cartLayout;
    this.profileLayout = profileLayout;
    this.orderLayout = orderLayout;
    this.couponLayout = couponLayout;
    this.footerLayout = footerLayout;
    this.bottomBar = bottomBar;
    this.iconCart = iconCart;
    this.iconProfile = iconProfile;
    this.iconSearch = iconSearch;
    this.iconMenu = iconMenu;
    this.linearTop = linearTop;
    this.linearMiddle = linearMiddle;
    this.linearBottom = linearBottom;
    this.linearExtra = linearExtra;
    this.relativeExtra = relativeExtra;
    this.linearBanner = linearBanner;
    this.content = content;
    this.recyclerTop = recyclerTop;
    this.recyclerMiddle = recyclerMiddle;
    this.recyclerBottom = recyclerBottom;
    this.recyclerExtra = recyclerExtra;
    this.scrollView = scrollView;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, typed as RelativeLayout because bind casts it to that type.
    return root;
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.b0, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every break jumps past this block with id holding the id whose lookup just failed. For
    // example, if the search layout is missing, id equals R.id.e1 at the break, and that id is
    // what the error names.
    missingId: {
      id = R.id.c0;
      // The type of each lookup comes from the local variable it is assigned to. A view of the
      // wrong class under this id throws ClassCastException on this line instead of being reported
      // as missing.
      Banner banner = ViewBindings.findChildViewById(rootView, R.id.c0);
      if (banner == null) {
        break missingId;
      }

      // This id is written as a numeric literal rather than an R constant, but it is looked up and
      // reported the same way; if the view is absent, getResourceName converts the number into its
      // resource name for the message.
      id = 2131230882;
      View dividerTop = ViewBindings.findChildViewById(rootView, 2131230882);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dp;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, R.id.dp);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.dq;
      View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.dq);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.e0;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.e0);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.e1;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.e1);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.e3;
      ConstraintLayout cartLayout = ViewBindings.findChildViewById(rootView, R.id.e3);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.e8;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, R.id.e8);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.ef;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, R.id.ef);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.eh;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, R.id.eh);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.ei;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.ei);
      if (footerLayout == null) {
        break missingId;
      }

      // bottomBar must be a CustomLayout; a different view class under R.id.ha passes no null
      // check and instead fails with ClassCastException on this assignment.
      id = R.id.ha;
      CustomLayout bottomBar = ViewBindings.findChildViewById(rootView, R.id.ha);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.i8;
      ImageView iconCart = ViewBindings.findChildViewById(rootView, R.id.i8);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView iconProfile = ViewBindings.findChildViewById(rootView, R.id.im);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.j3;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, R.id.j3);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.jh;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, R.id.jh);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.lg;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, R.id.lg);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.lh;
      LinearLayout linearMiddle = ViewBindings.findChildViewById(rootView, R.id.lh);
      if (linearMiddle == null) {
        break missingId;
      }

      id = R.id.lt;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, R.id.lt);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.m7;
      LinearLayout linearExtra = ViewBindings.findChildViewById(rootView, R.id.m7);
      if (linearExtra == null) {
        break missingId;
      }

      id = R.id.q_;
      RelativeLayout relativeExtra = ViewBindings.findChildViewById(rootView, R.id.q_);
      if (relativeExtra == null) {
        break missingId;
      }

      id = R.id.qw;
      LinearLayout linearBanner = ViewBindings.findChildViewById(rootView, R.id.qw);
      if (linearBanner == null) {
        break missingId;
      }

      // The view under R.id.r7 must be a TitleBarView for this assignment to succeed.
      id = R.id.r7;
      TitleBarView content = ViewBindings.findChildViewById(rootView, R.id.r7);
      if (content == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView recyclerTop = ViewBindings.findChildViewById(rootView, R.id.rl);
      if (recyclerTop == null) {
        break missingId;
      }

      id = R.id.rm;
      RecyclerView recyclerMiddle = ViewBindings.findChildViewById(rootView, R.id.rm);
      if (recyclerMiddle == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView recyclerBottom = ViewBindings.findChildViewById(rootView, R.id.ry);
      if (recyclerBottom == null) {
        break missingId;
      }

      id = R.id.s0;
      RecyclerView recyclerExtra = ViewBindings.findChildViewById(rootView, R.id.s0);
      if (recyclerExtra == null) {
        break missingId;
      }

      // This id is read from a different R class than the other ids, yet the lookup and error
      // reporting treat it like any of them.
      id = com.yalantis.ucrop.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView,
          com.yalantis.ucrop.R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      // Because checks run in this order, if both rating bars are missing only R.id.th is
      // reported; the second lookup never runs.
      id = R.id.th;
      StarRatingBar tabFirst = ViewBindings.findChildViewById(rootView, R.id.th);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.ti;
      StarRatingBar tabSecond = ViewBindings.findChildViewById(rootView, R.id.ti);
      if (tabSecond == null) {
        break missingId;
      }

      // The twenty label lookups run in field order. A missing label stops bind before any later
      // label is checked, so only the first missing one appears in the error.
      id = R.id.w2;
      TextView label1 = ViewBindings.findChildViewById(rootView, R.id.w2);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.wp;
      TextView label2 = ViewBindings.findChildViewById(rootView, R.id.wp);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.wq;
      TextView label3 = ViewBindings.findChildViewById(rootView, R.id.wq);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.wr;
      TextView label4 = ViewBindings.findChildViewById(rootView, R.id.wr);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.x1;
      TextView label5 = ViewBindings.findChildViewById(rootView, R.id.x1);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.x8;
      TextView label6 = ViewBindings.findChildViewById(rootView, R.id.x8);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.y8;
      TextView label7 = ViewBindings.findChildViewById(rootView, R.id.y8);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.y9;
      TextView label8 = ViewBindings.findChildViewById(rootView, R.id.y9);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.yo;
      TextView label9 = ViewBindings.findChildViewById(rootView, R.id.yo);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.yp;
      TextView label10 = ViewBindings.findChildViewById(rootView, R.id.yp);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.zu;
      TextView label11 = ViewBindings.findChildViewById(rootView, R.id.zu);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.a0_;
      TextView label12 = ViewBindings.findChildViewById(rootView, R.id.a0_);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.a0c;
      TextView label13 = ViewBindings.findChildViewById(rootView, R.id.a0c);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.a0d;
      TextView label14 = ViewBindings.findChildViewById(rootView, R.id.a0d);
      if (label14 == null) {
        break missingId;
      }

      id = R.id.a0e;
      TextView label15 = ViewBindings.findChildViewById(rootView, R.id.a0e);
      if (label15 == null) {
        break missingId;
      }

      id = R.id.a0r;
      TextView label16 = ViewBindings.findChildViewById(rootView, R.id.a0r);
      if (label16 == null) {
        break missingId;
      }

      id = R.id.a0v;
      TextView label17 = ViewBindings.findChildViewById(rootView, R.id.a0v);
      if (label17 == null) {
        break missingId;
      }

      id = R.id.a0x;
      TextView label18 = ViewBindings.findChildViewById(rootView, R.id.a0x);
      if (label18 == null) {
        break missingId;
      }

      id = R.id.a0y;
      TextView label19 = ViewBindings.findChildViewById(rootView, R.id.a0y);
      if (label19 == null) {
        break missingId;
      }

      // Last check; getting past it means all fifty child lookups returned a view.
      id = R.id.a2e;
      TextView label20 = ViewBindings.findChildViewById(rootView, R.id.a2e);
      if (label20 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // and no binding is created. The argument order here must line up with the constructor's
      // parameters.
      return new ScreenBinding((RelativeLayout) rootView, banner, dividerTop, dividerMiddle,
          dividerBottom, headerLayout, searchLayout, cartLayout, profileLayout, orderLayout,
          couponLayout, footerLayout, bottomBar, iconCart, iconProfile, iconSearch, iconMenu,
          linearTop, linearMiddle, linearBottom, linearExtra, relativeExtra, linearBanner, content,
          recyclerTop, recyclerMiddle, recyclerBottom, recyclerExtra, scrollView, tabFirst,
          tabSecond, label1, label2, label3, label4, label5, label6, label7, label8, label9,
          label10, label11, label12, label13, label14, label15, label16, label17, label18, label19,
          label20);
    }
    // Produces a name in the form package:id/entry from the id saved before the failed lookup. It
    // throws Resources.NotFoundException if that id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so neither inflate nor bind declares an exception.
    // The message names only one id even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
