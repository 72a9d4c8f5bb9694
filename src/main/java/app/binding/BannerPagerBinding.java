/*
 * Holds typed references to the twenty-seven views of layout av under a LinearLayout root, so
 * callers reach the banner, the two lists, the five pagers and the text fields without their own
 * findViewById calls. Both inflate overloads funnel into the three-argument form, which inflates
 * unattached, optionally adds the root to the parent and then hands it to bind. bind looks up each
 * id in a fixed order, throws on the first that is absent, and only then calls the private
 * constructor, so an instance exists only when every view was found. Apart from these references
 * the object keeps no state, and nothing is reassigned after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;
import com.youth.banner.Banner;

import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@code R.layout.av}.
 */
public final class BannerPagerBinding implements ViewBinding {
    /**
     * The view handed to bind, returned unchanged by getRoot; it is cast, never searched for.
     */
    private final LinearLayout rootView;

    /**
     * Every public field below is non-null once construction completes, because bind throws before
     * reaching the constructor for any id it cannot find, so callers need no null checks.
     */
    public final Banner bannerView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionFive;
    /**
     * sectionSix and sectionEleven are RelativeLayouts while the other sections are LinearLayouts;
     * bind casts each lookup to these exact types, so changing a container's type in the layout
     * without changing it here fails with ClassCastException at bind time.
     */
    public final RelativeLayout sectionSix;
    public final LinearLayout sectionSeven;
    public final LinearLayout sectionEight;
    public final LinearLayout sectionNine;
    public final LinearLayout sectionTen;
    public final RelativeLayout sectionEleven;
    public final TitleBarView statusView;
    public final RecyclerView topList;
    public final RecyclerView bottomList;
    public final TextView headerText;
    public final TextView titleText;
    public final TextView countText;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView noteText;
    public final ViewPager2 pagerOne;
    public final ViewPager2 pagerTwo;
    public final ViewPager2 pagerThree;
    public final ViewPager2 pagerFour;
    public final ViewPager2 pagerFive;

    /**
     * Private so that bind is the only way to build an instance, which guarantees none of the
     * arguments is null; it stores the references and does nothing else.
     */
    private BannerPagerBinding(LinearLayout rootView, Banner bannerView, ConstraintLayout contentLayout, LinearLayout sectionOne, LinearLayout sectionTwo,
                               LinearLayout sectionThree, LinearLayout sectionFour, LinearLayout sectionFive, RelativeLayout sectionSix, LinearLayout sectionSeven,
                               LinearLayout sectionEight, LinearLayout sectionNine, LinearLayout sectionTen, RelativeLayout sectionEleven, TitleBarView statusView,
                               RecyclerView topList, RecyclerView bottomList, TextView headerText, TextView titleText, TextView countText,
                               TextView priceText, TextView dateText, TextView noteText, ViewPager2 pagerOne, ViewPager2 pagerTwo,
                               ViewPager2 pagerThree, ViewPager2 pagerFour, ViewPager2 pagerFive) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.contentLayout = contentLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.sectionTen = sectionTen;
        this.sectionEleven = sectionEleven;
        this.statusView = statusView;
        this.topList = topList;
        this.bottomList = bottomList;
        this.headerText = headerText;
        this.titleText = titleText;
        this.countText = countText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.pagerOne = pagerOne;
        this.pagerTwo = pagerTwo;
        this.pagerThree = pagerThree;
        this.pagerFour = pagerFour;
        this.pagerFive = pagerFive;
    }

    /**
     * Returns the root given at construction; the binding does not track whether that root is
     * attached to a parent.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching; with a null parent LayoutInflater does not turn
     * the root's XML layout attributes into layout params, so the root gets params only when a
     * container later adds it.
     */
    public static BannerPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, so the parent only
     * supplies layout params and the add happens here after inflation; attachToParent true with a
     * null parent throws NullPointerException at addView. The root is bound whether or not it was
     * added.
     */
    public static BannerPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.av, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id below view through ViewBindings.findChildViewById, which searches
     * the descendants rather than view itself, and throws NullPointerException naming the resource
     * for the first missing one; for example a tree without c4 fails before any later id is tried.
     * Nothing checks that the tree came from layout av, so any tree with all these ids and types
     * binds.
     */
    public static BannerPagerBinding bind(View view) {
        // Reused for every lookup so the exception message reports exactly the id that just
        // failed.
        int id;
        id = R.id.c4;
        Banner bannerView = (Banner) ViewBindings.findChildViewById(view, id);
        if (bannerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // ej is also looked up by SearchBarBinding, where it must likewise be a ConstraintLayout.
        id = R.id.ej;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.l3;
        LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sectionOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.l4;
        LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sectionTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.l5;
        LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sectionThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.l7;
        LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sectionFour == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.la;
        LinearLayout sectionFive = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sectionFive == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.l9;
        RelativeLayout sectionSix = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (sectionSix == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.lp;
        LinearLayout sectionSeven = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sectionSeven == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.lq;
        LinearLayout sectionEight = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sectionEight == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.m0;
        LinearLayout sectionNine = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sectionNine == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.m1;
        LinearLayout sectionTen = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sectionTen == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.qh;
        RelativeLayout sectionEleven = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (sectionEleven == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // r7 is a TitleBarView in this layout, while MixedItemBinding reads the same id as a
        // RelativeLayout, so this cast holds only for the tree this binding is given.
        id = R.id.r7;
        TitleBarView statusView = (TitleBarView) ViewBindings.findChildViewById(view, id);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Both lists are only located here; this binding sets no adapter or layout manager on
        // them.
        id = R.id.rh;
        RecyclerView topList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (topList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rk;
        RecyclerView bottomList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (bottomList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.w7;
        TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.wi;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.wk;
        TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.wz;
        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.z5;
        TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a1_;
        TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
        if (noteText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The pagers a47, a48, a49, a4d and a4h are looked up in this order; as with every step,
        // the first missing one aborts the bind and the later pagers are not looked up.
        id = R.id.a47;
        ViewPager2 pagerOne = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (pagerOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a48;
        ViewPager2 pagerTwo = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (pagerTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a49;
        ViewPager2 pagerThree = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (pagerThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a4d;
        ViewPager2 pagerFour = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (pagerFour == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.a4h;
        ViewPager2 pagerFive = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (pagerFive == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout only after all lookups succeed, so a tree with every
        // child id but another root type fails here with ClassCastException rather than
        // NullPointerException.
        return new BannerPagerBinding((LinearLayout) view, bannerView, contentLayout, sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix, sectionSeven, sectionEight, sectionNine, sectionTen, sectionEleven, statusView, topList, bottomList, headerText, titleText, countText, priceText, dateText, noteText, pagerOne, pagerTwo, pagerThree, pagerFour, pagerFive);
    }
}
