/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView and a TextView. inflateWithParent
 * creates the tree, attaches it to the given parent if asked, and passes it to bind. bind checks
 * the list first and the text second, so when both are missing the list's id is the one reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    private RecyclerTextBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.eg, group, false);
        // Valid only with a non-null group. The root is attached after inflation, so bind still
        // receives the layout's root and not the parent.
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View view) {
        // The type is inferred from the generic lookup instead of an explicit cast; the result is
        // still null when id rs is absent from the tree.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rs);
        if (recyclerView == null) {
            String message = view.getResources().getResourceName(R.id.rs);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView textView = ViewBindings.findChildViewById(view, R.id.ze);
        if (textView == null) {
            String message = view.getResources().getResourceName(R.id.ze);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        LinearLayout root = (LinearLayout) view;
        return new RecyclerTextBinding(root, recyclerView, textView);
    }

}
