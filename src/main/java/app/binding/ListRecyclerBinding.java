/*
 * Connects a linear-layout view that contains a single RecyclerView. inflate creates the view from
 * its layout resource, optionally adds it to the given parent, and then calls bind. bind finds the
 * list child or throws a NullPointerException naming its resource id.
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

public final class ListRecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView list;

    private ListRecyclerBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView list
    ) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rj;
            // No cast is written here because findChildViewById is generic, so the result takes
            // its type from the assignment target.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // rootView itself must be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new ListRecyclerBinding((LinearLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attach
    ) {
        View view = inflater.inflate(R.layout.e6, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }
}
