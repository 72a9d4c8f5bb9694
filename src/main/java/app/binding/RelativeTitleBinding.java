/*
 * Wraps a RelativeLayout root and the one TextView beneath it. inflateWithParent builds the tree
 * and passes it to bind. bind throws a NullPointerException naming id w1 if the TextView is
 * absent, and otherwise returns the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeTitleBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView textView;

    private RelativeTitleBinding(@NonNull RelativeLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeTitleBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.cv, group, false);
        // Requires a non-null group. The child is added only after inflation, so bind sees the
        // layout's own root.
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RelativeTitleBinding bind(@NonNull View view) {
        // The lookup covers only views under the root, so the TextView must be a descendant and
        // not the root itself.
        final TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.w1);
        if (textView == null) {
            String message = view.getResources().getResourceName(R.id.w1);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        RelativeLayout root = (RelativeLayout) view;
        return new RelativeTitleBinding(root, textView);
    }

}
