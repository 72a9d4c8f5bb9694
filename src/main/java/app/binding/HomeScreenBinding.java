/*
 * Binds the largest layout among these holders. Its LinearLayout root carries a Banner, a
 * TitleBarView, a RecyclerView, four ViewPager2 pagers, four TextViews, seven LinearLayout
 * sections, a RelativeLayout and a ConstraintLayout, twenty child views in all. inflate and
 * inflateWithParent build the tree and defer to bind. bind resolves the children in a fixed order
 * and stops with a NullPointerException at the first absent id, so a constructed instance has
 * every field set. The class keeps no state beyond these final references and adds no behaviour to
 * the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.heelsonline.pumps.R;
import com.youth.banner.Banner;

import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeScreenBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Typed as the imported Banner class. bind casts the view found under c4 to it, so the layout
     * must declare that exact type for this id.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * firstLayout through seventhLayout come from ids l5, l7, la, lk, ll, lo and m8, in that
     * order. The ordinal names follow lookup order and say nothing about position on screen.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final LinearLayout fifthLayout;

    @NonNull
    public final LinearLayout sixthLayout;

    @NonNull
    public final LinearLayout seventhLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Found under r7, the same id that CustomRecyclerBinding, RelativeDetailBinding2 and
     * RelativeViewBinding use for their title bar.
     */
    @NonNull
    public final TitleBarView customView;

    /**
     * The list comes from id s0; the other RecyclerView bindings use rn, rr, rs and rx instead.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The four TextViews come from wk, y2, y3 and a0j, in that order.
     */
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    /**
     * The four pagers come from a48, a49, a4c and a4j. Each ViewPager2 shows nothing until the
     * caller gives it an adapter.
     */
    @NonNull
    public final ViewPager2 firstPager;

    @NonNull
    public final ViewPager2 secondPager;

    @NonNull
    public final ViewPager2 thirdPager;

    @NonNull
    public final ViewPager2 fourthPager;

    /**
     * All twenty views arrive by position, and many share a type: seven LinearLayouts, four
     * TextViews and four pagers. Swapping two arguments of the same type still compiles, so the
     * call at the end of bind must keep exactly this order.
     */
    private HomeScreenBinding(@NonNull LinearLayout root, @NonNull Banner banner, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout, @NonNull LinearLayout fifthLayout, @NonNull LinearLayout sixthLayout, @NonNull LinearLayout seventhLayout, @NonNull RelativeLayout relativeLayout, @NonNull TitleBarView customView, @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull ViewPager2 firstPager, @NonNull ViewPager2 secondPager, @NonNull ViewPager2 thirdPager, @NonNull ViewPager2 fourthPager) {
        this.root = root;
        this.banner = banner;
        this.constraintLayout = constraintLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.relativeLayout = relativeLayout;
        this.customView = customView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.firstPager = firstPager;
        this.secondPager = secondPager;
        this.thirdPager = thirdPager;
        this.fourthPager = fourthPager;
    }

    /**
     * Returns the LinearLayout root, the view to place on screen; all twenty fields are
     * descendants of it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the root unattached and without layout params from a
        // parent; the caller places getRoot() itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HomeScreenBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout's own LinearLayout. When
        // group is non-null, the inflater still uses it to create matching layout params for that
        // root.
        View view = inflater.inflate(R.layout.bo, group, false);
        // Attaching calls addView on group, so true is valid only together with a non-null parent.
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeScreenBinding bind(@NonNull View view) {
        // findChildViewById searches the views under the root and returns null when none carries
        // the id. The cast then assumes the found view has the declared type and throws
        // ClassCastException otherwise.
        final Banner banner = (Banner) ViewBindings.findChildViewById(view, R.id.c4);
        if (banner == null) {
            // The exception text is the fixed prefix joined to the resource name, so a missing
            // banner is reported by its full resource name rather than a number.
            String message = view.getResources().getResourceName(R.id.c4);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // Lookups continue in declaration order. A failure here means c4 was found but ej was not,
        // since the banner check already passed.
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ej);
        if (constraintLayout == null) {
            String message = view.getResources().getResourceName(R.id.ej);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l5);
        if (firstLayout == null) {
            String message = view.getResources().getResourceName(R.id.l5);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l7);
        if (secondLayout == null) {
            String message = view.getResources().getResourceName(R.id.l7);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.la);
        if (thirdLayout == null) {
            String message = view.getResources().getResourceName(R.id.la);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lk);
        if (fourthLayout == null) {
            String message = view.getResources().getResourceName(R.id.lk);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final LinearLayout fifthLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll);
        if (fifthLayout == null) {
            String message = view.getResources().getResourceName(R.id.ll);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final LinearLayout sixthLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lo);
        if (sixthLayout == null) {
            String message = view.getResources().getResourceName(R.id.lo);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final LinearLayout seventhLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.m8);
        if (seventhLayout == null) {
            String message = view.getResources().getResourceName(R.id.m8);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.qh);
        if (relativeLayout == null) {
            String message = view.getResources().getResourceName(R.id.qh);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TitleBarView customView = (TitleBarView) ViewBindings.findChildViewById(view, R.id.r7);
        if (customView == null) {
            String message = view.getResources().getResourceName(R.id.r7);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.s0);
        if (recyclerView == null) {
            String message = view.getResources().getResourceName(R.id.s0);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, R.id.wk);
        if (firstTextView == null) {
            String message = view.getResources().getResourceName(R.id.wk);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.y2);
        if (secondTextView == null) {
            String message = view.getResources().getResourceName(R.id.y2);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, R.id.y3);
        if (thirdTextView == null) {
            String message = view.getResources().getResourceName(R.id.y3);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView fourthTextView = (TextView) ViewBindings.findChildViewById(view, R.id.a0j);
        if (fourthTextView == null) {
            String message = view.getResources().getResourceName(R.id.a0j);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // The pager checks come last, so in a layout missing both a TextView and a pager the
        // reported id is the TextView's.
        final ViewPager2 firstPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.a48);
        if (firstPager == null) {
            String message = view.getResources().getResourceName(R.id.a48);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final ViewPager2 secondPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.a49);
        if (secondPager == null) {
            String message = view.getResources().getResourceName(R.id.a49);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final ViewPager2 thirdPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.a4c);
        if (thirdPager == null) {
            String message = view.getResources().getResourceName(R.id.a4c);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final ViewPager2 fourthPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.a4j);
        if (fourthPager == null) {
            String message = view.getResources().getResourceName(R.id.a4j);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // The root cast runs only after every child is found. A root of another type throws
        // ClassCastException instead of the missing-view exception.
        LinearLayout root = (LinearLayout) view;
        return new HomeScreenBinding(root, banner, constraintLayout, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout, seventhLayout, relativeLayout, customView, recyclerView, firstTextView, secondTextView, thirdTextView, fourthTextView, firstPager, secondPager, thirdPager, fourthPager);
    }

}
