/*
 * Holds a linear-layout view with one RecyclerView. Either inflate overload creates the view from
 * its layout resource and passes it to bind, and the one-argument form does so without a parent.
 * bind finds the list child and throws a NullPointerException naming its resource id if the list
 * is absent.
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

public final class SimpleRecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView list;

    private SimpleRecyclerBinding(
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
    public static SimpleRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id at the error path is always the list's id.
        missingId:
        {
            id = R.id.s3;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new SimpleRecyclerBinding((LinearLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // This is equivalent to the three-argument form with a null parent and attach false, so no
        // parent is ever touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attach
    ) {
        // The view is added to root only when attach is true, and bind always runs on the freshly
        // inflated view.
        View view = inflater.inflate(R.layout.cj, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }
}
