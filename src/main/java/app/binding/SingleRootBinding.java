/*
 * Wraps a layout whose root is itself a BadgeView, so no child lookups are made. inflate creates
 * the view from its layout resource, adds it to the parent when attach is true, and passes it to
 * bind. bind only checks the view for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import app.ui.widgets.BadgeView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SingleRootBinding implements ViewBinding {
    @NonNull
    private final BadgeView root;

    private SingleRootBinding(@NonNull BadgeView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public BadgeView getRoot() {
        return root;
    }

    @NonNull
    public static SingleRootBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is "rootView",
        // while a root of another type fails at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new SingleRootBinding((BadgeView) rootView);
    }

    @NonNull
    public static SingleRootBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attach
    ) {
        View view = inflater.inflate(R.layout.ck, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }
}
