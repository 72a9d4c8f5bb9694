/*
 * Binds the title bar and the single RecyclerView of layout by under a LinearLayout root; inflate
 * either delegates without a parent or inflates unattached, optionally adds the root and calls
 * bind, which throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import app.ui.widgets.TitleBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@code R.layout.by}.
 */
public final class RecyclerContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TitleBarView statusView;
    public final RecyclerView listView;

    private RecyclerContainerBinding(LinearLayout rootView, TitleBarView statusView, RecyclerView listView) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root receives layout params only when it is later added to a
     * container.
     */
    public static RecyclerContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent because addView is called on it directly.
     */
    public static RecyclerContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up r7 then rz below view; if r7 is missing the exception names r7 and rz is never
     * tried.
     */
    public static RecyclerContainerBinding bind(View view) {
        int id;
        id = R.id.r7;
        TitleBarView statusView = (TitleBarView) ViewBindings.findChildViewById(view, id);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rz;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout only after both children were found.
        return new RecyclerContainerBinding((LinearLayout) view, statusView, listView);
    }
}
