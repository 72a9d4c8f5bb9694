/*
 * Binds a layout whose root is a LinearLayout to its two required children, a TitleBarView and a
 * RecyclerView. inflate and inflateWithParent both create the tree and pass it to bind. bind looks
 * each child up by id and throws a NullPointerException naming the first missing one, so only a
 * fully resolved tree yields an instance.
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

import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomRecyclerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TitleBarView customView;

    @NonNull
    public final RecyclerView recyclerView;

    private CustomRecyclerBinding(@NonNull LinearLayout root, @NonNull TitleBarView customView, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.customView = customView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is attached
        // nowhere; the caller places getRoot() itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CustomRecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.am, group, false);
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomRecyclerBinding bind(@NonNull View view) {
        // HomeScreenBinding, RelativeDetailBinding2 and RelativeViewBinding also use r7 for their
        // TitleBarView, while RelativeCustomBinding uses ut.
        TitleBarView customView = (TitleBarView) ViewBindings.findChildViewById(view, R.id.r7);
        if (customView == null) {
            String message = view.getResources().getResourceName(R.id.r7);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rn);
        if (recyclerView == null) {
            String message = view.getResources().getResourceName(R.id.rn);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        LinearLayout root = (LinearLayout) view;
        return new CustomRecyclerBinding(root, customView, recyclerView);
    }
}
