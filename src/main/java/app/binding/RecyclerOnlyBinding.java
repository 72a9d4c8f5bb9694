/*
 * Holds a LinearLayout root and the single RecyclerView inside it. Both inflate paths build the
 * tree and call bind. bind throws a NullPointerException naming the id when the list is absent,
 * and otherwise returns a holder with both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerOnlyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerOnlyBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RecyclerOnlyBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.cr, group, false);
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerOnlyBinding bind(@NonNull View view) {
        // The list is looked up by rr among the views beneath the root; the root itself is not a
        // candidate.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rr);
        if (recyclerView == null) {
            String message = view.getResources().getResourceName(R.id.rr);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // The cast comes after the lookup, so a wrong root type shows up as ClassCastException
        // only when the list exists.
        LinearLayout root = (LinearLayout) view;
        return new RecyclerOnlyBinding(root, recyclerView);
    }
}
