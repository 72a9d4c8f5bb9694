/*
 * Binds a RelativeLayout-rooted screen made of a TitleBarView, a plain View and a ContentWebView.
 * inflate and inflateWithParent create the tree and defer to bind. bind resolves the three
 * children in order, throws a NullPointerException with the resource name of the first missing id,
 * and casts the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import app.ui.widgets.ContentWebView;
import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TitleBarView customView;

    /**
     * Held as a plain View, so any view type under id a3p is accepted.
     */
    @NonNull
    public final View separatorView;

    /**
     * bind casts the view under a4l to ContentWebView, so the layout must declare that class for
     * this id.
     */
    @NonNull
    public final ContentWebView switchView;

    private RelativeViewBinding(@NonNull RelativeLayout root, @NonNull TitleBarView customView, @NonNull View separatorView, @NonNull ContentWebView switchView) {
        this.root = root;
        this.customView = customView;
        this.separatorView = separatorView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RelativeViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ct, group, false);
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RelativeViewBinding bind(@NonNull View view) {
        // The same r7 title bar id that the other title-bar bindings use, except
        // RelativeCustomBinding.
        TitleBarView customView = (TitleBarView) ViewBindings.findChildViewById(view, R.id.r7);
        if (customView == null) {
            String message = view.getResources().getResourceName(R.id.r7);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // No cast is needed because the target type is View; only a missing id fails here.
        View separatorView = ViewBindings.findChildViewById(view, R.id.a3p);
        if (separatorView == null) {
            String message = view.getResources().getResourceName(R.id.a3p);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        ContentWebView switchView = (ContentWebView) ViewBindings.findChildViewById(view, R.id.a4l);
        if (switchView == null) {
            String message = view.getResources().getResourceName(R.id.a4l);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // Only a RelativeLayout root is accepted; another type throws ClassCastException.
        RelativeLayout root = (RelativeLayout) view;
        return new RelativeViewBinding(root, customView, separatorView, switchView);
    }
}
