/*
 * Pairs a LinearLayout root with a RelativeLayout and a TitleBarView found beneath it. inflate and
 * inflateWithParent build the tree and call bind. bind resolves the two children in order, throws
 * a NullPointerException naming the first missing id, and casts the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeCustomBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TitleBarView customView;

    private RelativeCustomBinding(@NonNull LinearLayout root, @NonNull RelativeLayout relativeLayout, @NonNull TitleBarView customView) {
        this.root = root;
        this.relativeLayout = relativeLayout;
        this.customView = customView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a parent, and
        // placing getRoot() is left to the caller.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RelativeCustomBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.cs, group, false);
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RelativeCustomBinding bind(@NonNull View view) {
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.r_);
        if (relativeLayout == null) {
            String message = view.getResources().getResourceName(R.id.r_);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // This title bar is looked up by ut, not the r7 id the other title-bar bindings use, so a
        // lookup by r7 will not find it in this layout.
        TitleBarView customView = ViewBindings.findChildViewById(view, R.id.ut);
        if (customView == null) {
            String message = view.getResources().getResourceName(R.id.ut);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
        LinearLayout root = (LinearLayout) view;
        return new RelativeCustomBinding(root, relativeLayout, customView);
    }
}
