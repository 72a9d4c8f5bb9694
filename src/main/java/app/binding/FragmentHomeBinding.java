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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.ui.widgets.FooterCardView;

import bindings.BindingRoot;
import bindings.ViewFinder;

/**
 * Holds a reference to every view of the home layout that code needs, so callers do not repeat
 * lookups. Every public field is non-null once an instance exists, because bind throws instead of
 * building an instance with a view absent. All fields are final, so an instance stays tied to the
 * view tree it was bound from.
 */
public final class FragmentHomeBinding implements BindingRoot {
  /**
   * Kept private and exposed only through getRoot, which returns the same object bind received as
   * rootView.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowEleven;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowNine;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowTen;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final Banner firstBanner;

  @NonNull
  public final Banner secondBanner;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final ConstraintLayout sectionFour;

  @NonNull
  public final ConstraintLayout sectionFive;

  @NonNull
  public final ConstraintLayout sectionSix;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconSeventh;

  @NonNull
  public final ImageView iconSixth;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconEighth;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  /**
   * Typed as a plain View, so the layout may use any widget for this id without bind failing on a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelFifteen;

  @NonNull
  public final TextView labelFourteen;

  @NonNull
  public final TextView labelSeventeen;

  @NonNull
  public final TextView labelSixteen;

  @NonNull
  public final TextView labelThirteen;

  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final ViewPager2 pagerFive;

  @NonNull
  public final ViewPager2 pagerFour;

  @NonNull
  public final ViewPager2 pagerOne;

  @NonNull
  public final ViewPager2 pagerThree;

  @NonNull
  public final ViewPager2 pagerTwo;

  @NonNull
  public final RelativeLayout panelOne;

  @NonNull
  public final RelativeLayout panelThree;

  @NonNull
  public final RelativeLayout panelTwo;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final FooterCardView footerCard;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind checks
   * every view first. The parameter order does not follow the lookup order in bind. Many
   * neighbouring parameters share a type, so a call that swaps two of them still compiles and
   * binds the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout rowEight,
      @NonNull LinearLayout rowEleven, @NonNull LinearLayout rowFive,
      @NonNull LinearLayout rowFour, @NonNull LinearLayout rowNine, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowSeven, @NonNull LinearLayout rowSix, @NonNull LinearLayout rowTen,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo, @NonNull Banner firstBanner,
      @NonNull Banner secondBanner, @NonNull ConstraintLayout sectionOne,
      @NonNull ConstraintLayout sectionTwo, @NonNull ConstraintLayout sectionThree,
      @NonNull ConstraintLayout sectionFour, @NonNull ConstraintLayout sectionFive,
      @NonNull ConstraintLayout sectionSix, @NonNull Guideline guideline,
      @NonNull ImageView iconFifth, @NonNull ImageView iconFirst, @NonNull ImageView iconFourth,
      @NonNull ImageView iconSecond, @NonNull ImageView iconSeventh, @NonNull ImageView iconSixth,
      @NonNull ImageView iconThird, @NonNull ImageView iconEighth, @NonNull TextView labelOne,
      @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextView labelThree, @NonNull TextView labelTwo,
      @NonNull View divider, @NonNull TextView labelEight, @NonNull TextView labelEleven,
      @NonNull TextView labelNine, @NonNull TextView labelTen, @NonNull TextView labelFifteen,
      @NonNull TextView labelFourteen, @NonNull TextView labelSeventeen,
      @NonNull TextView labelSixteen, @NonNull TextView labelThirteen,
      @NonNull TextView labelTwelve, @NonNull ViewPager2 pagerFive, @NonNull ViewPager2 pagerFour,
      @NonNull ViewPager2 pagerOne, @NonNull ViewPager2 pagerThree, @NonNull ViewPager2 pagerTwo,
      @NonNull RelativeLayout panelOne, @NonNull RelativeLayout panelThree,
      @NonNull RelativeLayout panelTwo, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerThree, @NonNull RecyclerView recyclerTwo,
      @NonNull FooterCardView footerCard, @NonNull NestedScrollView scrollContainer,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.rowEight = rowEight;
    this.rowEleven = rowEleven;
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowNine = rowNine;
    this.rowOne = rowOne;
    this.rowSeven = rowSeven;
    this.rowSix = rowSix;
    this.rowTen = rowTen;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.firstBanner = firstBanner;
    this.secondBanner = secondBanner;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.guideline = guideline;
    this.iconFifth = iconFifth;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconSeventh = iconSeventh;
    this.iconSixth = iconSixth;
    this.iconThird = iconThird;
    this.iconEighth = iconEighth;
    this.labelOne = labelOne;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.divider = divider;
    this.labelEight = labelEight;
    this.labelEleven = labelEleven;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelFifteen = labelFifteen;
    this.labelFourteen = labelFourteen;
    this.labelSeventeen = labelSeventeen;
    this.labelSixteen = labelSixteen;
    this.labelThirteen = labelThirteen;
    this.labelTwelve = labelTwelve;
    this.pagerFive = pagerFive;
    this.pagerFour = pagerFour;
    this.pagerOne = pagerOne;
    this.pagerThree = pagerThree;
    this.pagerTwo = pagerTwo;
    this.panelOne = panelOne;
    this.panelThree = panelThree;
    this.panelTwo = panelTwo;
    this.recyclerOne = recyclerOne;
    this.recyclerThree = recyclerThree;
    this.recyclerTwo = recyclerTwo;
    this.footerCard = footerCard;
    this.scrollContainer = scrollContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the home layout and binds it in one step. When parent is given, it supplies the
   * layout parameters for the new root even if attachToParent is false.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. With true it would return
    // parent, and bind would then search the wrong tree and fail the root cast. Attaching is done
    // by hand below instead.
    View root = inflater.inflate(R.layout.e_, parent, false);
    // When true, parent gets the new root as its last child. The caller must not add the returned
    // root again, because adding a view that already has a parent throws IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Looks up each required view by id and returns a binding only if all are found. rootView must
   * be the root of this layout and must be a LinearLayout, or the cast below throws
   * ClassCastException. A view found under an id but of another type also fails its cast, and that
   * is not reported as a missing id.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each null result breaks out of this block to the error path below, so reaching the return
    // inside means every lookup succeeded. Only the first missing view in lookup order is
    // reported, even when several are absent.
    missingId: {
      // The lookup order is independent of the field and constructor order and decides which id
      // the error names.
      id = R.id.c5;
      Banner firstBanner = (Banner) ViewFinder.findChildViewById(rootView, id);
      if (firstBanner == null) {
        break missingId;
      }

      id = R.id.c8;
      Banner secondBanner = (Banner) ViewFinder.findChildViewById(rootView, id);
      if (secondBanner == null) {
        break missingId;
      }

      id = R.id.e2;
      ConstraintLayout sectionOne = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.e4;
      ConstraintLayout sectionTwo = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.e7;
      ConstraintLayout sectionThree = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.eb;
      ConstraintLayout sectionFour = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.ec;
      ConstraintLayout sectionFive = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.ej;
      ConstraintLayout sectionSix = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.gv;
      Guideline guideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.i6;
      ImageView iconFirst = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.ip;
      ImageView iconSecond = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconThird = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.iy;
      ImageView iconFourth = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.iz;
      ImageView iconFifth = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.j5;
      ImageView iconSixth = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.j8;
      ImageView iconSeventh = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconSeventh == null) {
        break missingId;
      }

      id = R.id.je;
      ImageView iconEighth = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconEighth == null) {
        break missingId;
      }

      id = R.id.ky;
      LinearLayout rowFour = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.kz;
      LinearLayout rowEight = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }

      id = R.id.l6;
      LinearLayout rowSix = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.l_;
      LinearLayout rowOne = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.la;
      LinearLayout rowFive = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.lb;
      LinearLayout rowEleven = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowEleven == null) {
        break missingId;
      }

      id = R.id.lj;
      LinearLayout rowThree = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.lp;
      LinearLayout rowNine = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowNine == null) {
        break missingId;
      }

      id = R.id.lq;
      LinearLayout rowSeven = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = R.id.lx;
      LinearLayout rowTwo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout rowTen = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowTen == null) {
        break missingId;
      }

      id = R.id.og;
      NestedScrollView scrollContainer = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.qh;
      RelativeLayout panelOne = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.qi;
      RelativeLayout panelTwo = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.r0;
      RelativeLayout panelThree = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.rb;
      FooterCardView footerCard = (FooterCardView) ViewFinder.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = R.id.ri;
      RecyclerView recyclerOne = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.rq;
      RecyclerView recyclerTwo = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.s0;
      RecyclerView recyclerThree = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = R.id.tt;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.wl;
      TextView labelOne = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.wm;
      TextView labelTwo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.wo;
      TextView labelThree = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.x_;
      TextView labelFour = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.xa;
      TextView labelFive = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.xb;
      TextView labelSix = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.xc;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.xe;
      TextView labelSeven = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.xg;
      TextView labelEight = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.y1;
      TextView labelNine = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.yc;
      TextView labelTen = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.yd;
      TextView labelEleven = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView labelTwelve = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.z6;
      TextView labelThirteen = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      id = R.id.z7;
      TextView labelFourteen = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelFourteen == null) {
        break missingId;
      }

      id = R.id.z8;
      TextView labelFifteen = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelFifteen == null) {
        break missingId;
      }

      id = R.id.z9;
      TextView labelSixteen = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelSixteen == null) {
        break missingId;
      }

      id = R.id.z_;
      TextView labelSeventeen = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelSeventeen == null) {
        break missingId;
      }

      id = R.id.a49;
      ViewPager2 pagerOne = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (pagerOne == null) {
        break missingId;
      }

      id = R.id.a4_;
      ViewPager2 pagerTwo = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (pagerTwo == null) {
        break missingId;
      }

      id = R.id.a4a;
      ViewPager2 pagerThree = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (pagerThree == null) {
        break missingId;
      }

      id = R.id.a4d;
      ViewPager2 pagerFour = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (pagerFour == null) {
        break missingId;
      }

      id = R.id.a4g;
      ViewPager2 pagerFive = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (pagerFive == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups, so a missing child is reported before
      // a wrong root type. Arguments must follow the constructor's parameter order exactly, not
      // the lookup order above.
      return new FragmentHomeBinding((LinearLayout) rootView, rowEight, rowEleven, rowFive, rowFour,
          rowNine, rowOne, rowSeven, rowSix, rowTen, rowThree, rowTwo, firstBanner, secondBanner,
          sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix, guideline,
          iconFifth, iconFirst, iconFourth, iconSecond, iconSeventh, iconSixth, iconThird,
          iconEighth, labelOne, labelFive, labelFour, labelSix, labelSeven, labelThree, labelTwo,
          divider, labelEight, labelEleven, labelNine, labelTen, labelFifteen, labelFourteen,
          labelSeventeen, labelSixteen, labelThirteen, labelTwelve, pagerFive, pagerFour, pagerOne,
          pagerThree, pagerTwo, panelOne, panelThree, panelTwo, recyclerOne, recyclerThree,
          recyclerTwo, footerCard, scrollContainer, refreshLayout);
    }
    // Converts the numeric id into its resource name, in the form package:id/name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast here with the resource name appended, instead of surfacing later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
