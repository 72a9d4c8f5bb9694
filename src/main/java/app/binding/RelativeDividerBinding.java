/*
 * Exposes a relative-layout screen that holds a divider view, a TabBar and a LockableViewPager.
 * inflate creates the view from its layout resource, adds it to the parent only when asked, and
 * calls bind; the one-argument form inflates without any parent. bind looks up the three children
 * in order and throws a NullPointerException naming the first missing id, so a returned binding
 * never holds a null child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import app.ui.widgets.TabBar;
import app.ui.widgets.LockableViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a RelativeLayout root with a plain View divider, a TabBar content and a
 * LockableViewPager footer.
 */
public final class RelativeDividerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TabBar content;

    @NonNull
    public final LockableViewPager footer;

    private RelativeDividerBinding(
            @NonNull RelativeLayout root,
            @NonNull View divider,
            @NonNull TabBar content,
            @NonNull LockableViewPager footer
    ) {
        this.root = root;
        this.divider = divider;
        this.content = content;
        this.footer = footer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeDividerBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the shared error path, where id still names the lookup
        // that failed; for example, it holds the TabBar's id when the divider was found but the
        // TabBar was not.
        missingId:
        {
            id = R.id.kl;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ub;
            TabBar content = (TabBar) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.a3t;
            LockableViewPager footer = (LockableViewPager) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // This is reached only after all three views are found; a root that is not a
            // RelativeLayout throws ClassCastException.
            return new RelativeDividerBinding((RelativeLayout) rootView, divider, content, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RelativeDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeDividerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attach
    ) {
        // The parent is used only for layout params here, and the view is added below only when
        // attach is true.
        View view = inflater.inflate(R.layout.bg, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }
}
