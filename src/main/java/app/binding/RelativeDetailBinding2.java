/*
 * Binds a layout rooted in a RelativeLayout that carries a BadgeView, a TitleBarView, a
 * RecyclerView and three TextViews. inflate passes no parent to inflateWithParent, which inflates
 * the tree, attaches it only on request and passes it to bind. bind looks up the six children in
 * field order, throws a NullPointerException naming the first absent id, and casts the root last.
 * Every field of a constructed instance is therefore non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import app.ui.widgets.BadgeView;
import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeDetailBinding2 implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * bind casts the view found under e1 to BadgeView, so the layout must declare that class for
     * this id.
     */
    @NonNull
    public final BadgeView badgeView;

    /**
     * Found under r7, the id shared with CustomRecyclerBinding, HomeScreenBinding and
     * RelativeViewBinding.
     */
    @NonNull
    public final TitleBarView customView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three TextViews come from vt, vu and vv, bound in that order to first, second and third.
     */
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * The three TextView parameters sit side by side, and swapping them still compiles, so the
     * call in bind must keep the vt, vu, vv order.
     */
    private RelativeDetailBinding2(@NonNull RelativeLayout root, @NonNull BadgeView badgeView, @NonNull TitleBarView customView, @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.root = root;
        this.badgeView = badgeView;
        this.customView = customView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RelativeDetailBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bp, group, false);
        // group must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RelativeDetailBinding2 bind(@NonNull View view) {
        BadgeView badgeView = (BadgeView) ViewBindings.findChildViewById(view, R.id.e1);
        if (badgeView == null) {
            String message = view.getResources().getResourceName(R.id.e1);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        TitleBarView customView = (TitleBarView) ViewBindings.findChildViewById(view, R.id.r7);
        if (customView == null) {
            String message = view.getResources().getResourceName(R.id.r7);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rx);
        if (recyclerView == null) {
            String message = view.getResources().getResourceName(R.id.rx);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, R.id.vt);
        if (firstTextView == null) {
            String message = view.getResources().getResourceName(R.id.vt);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.vu);
        if (secondTextView == null) {
            String message = view.getResources().getResourceName(R.id.vu);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, R.id.vv);
        if (thirdTextView == null) {
            String message = view.getResources().getResourceName(R.id.vv);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // This root is a RelativeLayout, unlike the LinearLayout roots of the list holders; a root
        // of another type throws ClassCastException.
        RelativeLayout root = (RelativeLayout) view;
        return new RelativeDetailBinding2(root, badgeView, customView, recyclerView, firstTextView, secondTextView, thirdTextView);
    }
}
