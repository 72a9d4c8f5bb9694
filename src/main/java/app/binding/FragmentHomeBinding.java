/*
 * Binds the views of one inflated home-screen layout into a single object of typed, final
 * references so callers never look views up by id themselves. inflate builds the view tree from
 * R.layout.e_, optionally adds it to a parent, and hands the tree's root to bind. bind resolves
 * sixty required children by id in a fixed order; the first lookup that returns null stops the
 * walk and ends in a NullPointerException naming that id. On success every public field refers to
 * a view inside that same tree, and getRoot returns its LinearLayout root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import widgets.NoticeFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds sixty public view references plus the private root, all assigned once in the constructor
 * and never reassigned, so each newly inflated tree needs its own binding; views are not
 * re-resolved if the tree changes later.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; it is the view handed to bind, cast to
   * LinearLayout rather than found by id.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowEleven;

  /**
   * Filled from the constructor's rowFive parameter, which bind sets to the view found under
   * R.id.la.
   */
  @NonNull
  public final LinearLayout goodsIndicator;

  /**
   * Filled from rowFour, the view bind finds under R.id.ky.
   */
  @NonNull
  public final LinearLayout commentIndicator;

  @NonNull
  public final LinearLayout rowNine;

  /**
   * Filled from rowOne, the view bind finds under R.id.l_.
   */
  @NonNull
  public final LinearLayout seriesIndicator;

  /**
   * Filled from rowSeven, the view under R.id.lq; like every field here it is required, so bind
   * throws when the layout lacks it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout brandModeHeader;

  @NonNull
  public final LinearLayout rowTen;

  @NonNull
  public final LinearLayout gridCategoryIndicator;

  @NonNull
  public final LinearLayout categoryIndicator;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ConstraintLayout noticeContainer;

  @NonNull
  public final ConstraintLayout couponBanner;

  @NonNull
  public final ConstraintLayout brandAdContainer;

  @NonNull
  public final ConstraintLayout leftAdContainer;

  @NonNull
  public final ConstraintLayout rightAdContainer;

  /**
   * Required like the visible views: a layout without the Guideline under R.id.gv fails in bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ImageView topAdView;

  @NonNull
  public final ImageView popupAdView;

  @NonNull
  public final ImageView leftAdView;

  @NonNull
  public final ImageView menuView;

  @NonNull
  public final ImageView serviceView;

  @NonNull
  public final ImageView rightAdView;

  @NonNull
  public final ImageView noticeCloseView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView couponCopywriting;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView couponAnchorText;

  @NonNull
  public final TextView brandAdTitle;

  @NonNull
  public final TextView rightAdTitle;

  @NonNull
  public final TextView leftAdTitle;

  /**
   * Declared as plain View, so any view class under R.id.xc is accepted; every other field fails
   * with a ClassCastException when its id resolves to a view of a different class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView brandAdCopywriting;

  @NonNull
  public final TextView couponEntryView;

  @NonNull
  public final TextView hotView;

  @NonNull
  public final TextView newInView;

  @NonNull
  public final TextView labelFifteen;

  @NonNull
  public final TextView rightAdClickView;

  @NonNull
  public final TextView labelSeventeen;

  @NonNull
  public final TextView labelSixteen;

  @NonNull
  public final TextView leftAdClickView;

  @NonNull
  public final TextView brandMoreView;

  @NonNull
  public final ViewPager2 goodsPager;

  @NonNull
  public final ViewPager2 commentPager;

  @NonNull
  public final ViewPager2 seriesPager;

  @NonNull
  public final ViewPager2 gridCategoryPager;

  @NonNull
  public final ViewPager2 categoryPager;

  @NonNull
  public final RelativeLayout commentSection;

  @NonNull
  public final RelativeLayout brandModeLayout;

  @NonNull
  public final RelativeLayout productSection;

  @NonNull
  public final RecyclerView brandGrid;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView sideAdList;

  /**
   * Filled from the footerCard parameter, the NoticeFlipper bind finds under R.id.rb.
   */
  @NonNull
  public final NoticeFlipper noticeFlipper;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to build one. Arguments are positional and many share a type,
   * so swapping two LinearLayout or TextView arguments still compiles but silently binds the wrong
   * view; keep this order in step with the call in bind.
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
      @NonNull NoticeFlipper footerCard, @NonNull NestedScrollView scrollContainer,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.rowEight = rowEight;
    this.rowEleven = rowEleven;
    // Parameter names do not follow field names here (rowFive feeds goodsIndicator, rowFour feeds
    // commentIndicator), so this assignment list, not the names, decides which view each field
    // holds.
    this.goodsIndicator = rowFive;
    this.commentIndicator = rowFour;
    this.rowNine = rowNine;
    this.seriesIndicator = rowOne;
    this.emptyView = rowSeven;
    this.brandModeHeader = rowSix;
    this.rowTen = rowTen;
    this.gridCategoryIndicator = rowThree;
    this.categoryIndicator = rowTwo;
    this.homeBanner = firstBanner;
    this.adBanner = secondBanner;
    this.bannerContainer = sectionOne;
    this.noticeContainer = sectionTwo;
    this.couponBanner = sectionThree;
    this.brandAdContainer = sectionFour;
    this.leftAdContainer = sectionFive;
    this.rightAdContainer = sectionSix;
    this.guideline = guideline;
    this.searchView = iconFifth;
    this.topAdView = iconFirst;
    this.popupAdView = iconFourth;
    this.leftAdView = iconSecond;
    this.menuView = iconSeventh;
    this.serviceView = iconSixth;
    this.rightAdView = iconThird;
    this.noticeCloseView = iconEighth;
    this.bannerTitle = labelOne;
    this.couponCopywriting = labelFive;
    this.couponTitle = labelFour;
    this.couponAnchorText = labelSix;
    this.brandAdTitle = labelSeven;
    this.rightAdTitle = labelThree;
    this.leftAdTitle = labelTwo;
    this.divider = divider;
    this.brandAdCopywriting = labelEight;
    this.couponEntryView = labelEleven;
    this.hotView = labelNine;
    this.newInView = labelTen;
    this.labelFifteen = labelFifteen;
    this.rightAdClickView = labelFourteen;
    this.labelSeventeen = labelSeventeen;
    this.labelSixteen = labelSixteen;
    this.leftAdClickView = labelThirteen;
    this.brandMoreView = labelTwelve;
    this.goodsPager = pagerFive;
    this.commentPager = pagerFour;
    this.seriesPager = pagerOne;
    this.gridCategoryPager = pagerThree;
    this.categoryPager = pagerTwo;
    this.commentSection = panelOne;
    this.brandModeLayout = panelThree;
    this.productSection = panelTwo;
    this.brandGrid = recyclerOne;
    this.goodsList = recyclerThree;
    this.sideAdList = recyclerTwo;
    this.noticeFlipper = footerCard;
    this.scrollContainer = scrollContainer;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the view bind received, which is the layout root when it came through inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Creates a fresh view tree and binding on each call. When attachToParent is true a non-null
   * parent is required, because parent.addView is called directly; with a null parent that call
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; with true it
    // would return parent, and bind would then search and cast the parent instead. The parent is
    // still passed so the root gets LayoutParams built for it.
    View root = inflater.inflate(R.layout.e_, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view while
    // still placing it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all sixty ids, whether it came from inflate or was
   * inflated elsewhere; the root itself must be a LinearLayout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed, which the error
    // message below reports.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the remaining lookups and the
    // return; normal completion only happens by returning. When several views are missing, the
    // first one in this order is the one reported.
    missingId: {
      id = R.id.c5;
      // The lookup searches rootView's descendants and returns the generic result cast to the
      // declared type, so a view of the wrong class here throws ClassCastException instead of
      // reaching the missing-view path.
      Banner firstBanner = ViewBindings.findChildViewById(rootView, id);
      if (firstBanner == null) {
        break missingId;
      }

      id = R.id.c8;
      Banner secondBanner = ViewBindings.findChildViewById(rootView, id);
      if (secondBanner == null) {
        break missingId;
      }

      id = R.id.e2;
      ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.e4;
      ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.e7;
      ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.eb;
      ConstraintLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.ec;
      ConstraintLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.ej;
      ConstraintLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.gv;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.i6;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.ip;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.iy;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.iz;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.j5;
      ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.j8;
      ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
      if (iconSeventh == null) {
        break missingId;
      }

      id = R.id.je;
      ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
      if (iconEighth == null) {
        break missingId;
      }

      // Stored later in commentIndicator through the constructor's rowFour parameter.
      id = R.id.ky;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.kz;
      LinearLayout rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }

      id = R.id.l6;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.l_;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.la;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.lb;
      LinearLayout rowEleven = ViewBindings.findChildViewById(rootView, id);
      if (rowEleven == null) {
        break missingId;
      }

      id = R.id.lj;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.lp;
      LinearLayout rowNine = ViewBindings.findChildViewById(rootView, id);
      if (rowNine == null) {
        break missingId;
      }

      id = R.id.lq;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = R.id.lx;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout rowTen = ViewBindings.findChildViewById(rootView, id);
      if (rowTen == null) {
        break missingId;
      }

      id = R.id.og;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.qh;
      RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.qi;
      RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.r0;
      RelativeLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.rb;
      NoticeFlipper footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = R.id.ri;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.rq;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.s0;
      RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      // The refresh container is looked up like any other child, so it must sit below the root,
      // not be the root.
      id = R.id.tt;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.wl;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.wm;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.wo;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.x_;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.xa;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.xb;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.xc;
      // Only lookup typed as plain View, so its class in the layout can change without breaking
      // bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.xe;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.xg;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.y1;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.yc;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.yd;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.z6;
      TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      id = R.id.z7;
      TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFourteen == null) {
        break missingId;
      }

      id = R.id.z8;
      TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFifteen == null) {
        break missingId;
      }

      id = R.id.z9;
      TextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
      if (labelSixteen == null) {
        break missingId;
      }

      id = R.id.z_;
      TextView labelSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventeen == null) {
        break missingId;
      }

      id = R.id.a49;
      ViewPager2 pagerOne = ViewBindings.findChildViewById(rootView, id);
      if (pagerOne == null) {
        break missingId;
      }

      id = R.id.a4_;
      ViewPager2 pagerTwo = ViewBindings.findChildViewById(rootView, id);
      if (pagerTwo == null) {
        break missingId;
      }

      id = R.id.a4a;
      ViewPager2 pagerThree = ViewBindings.findChildViewById(rootView, id);
      if (pagerThree == null) {
        break missingId;
      }

      id = R.id.a4d;
      ViewPager2 pagerFour = ViewBindings.findChildViewById(rootView, id);
      if (pagerFour == null) {
        break missingId;
      }

      // The last required lookup; reaching the return means all sixty ids resolved. pagerFive ends
      // up in goodsPager.
      id = R.id.a4g;
      ViewPager2 pagerFive = ViewBindings.findChildViewById(rootView, id);
      if (pagerFive == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. The cast runs
      // only after every lookup succeeds, so a non-LinearLayout root fails with ClassCastException
      // rather than the missing-view error.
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
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message; it throws Resources.NotFoundException if the id has no name in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException, so code catching binding failures must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
