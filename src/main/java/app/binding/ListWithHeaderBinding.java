/*
 * Binds a layout rooted at a LinearLayout that holds a TitleBarView header and a RecyclerView
 * list, and exposes both as fields. inflate and inflateAttached inflate the layout and pass it to
 * bind. bind checks the header first and then the list, and throws NullPointerException naming
 * whichever is missing first.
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

public final class ListWithHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TitleBarView headerView;

    public final RecyclerView itemList;

    private ListWithHeaderBinding(LinearLayout rootView, TitleBarView headerView,
            RecyclerView itemList) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.itemList = itemList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListWithHeaderBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ListWithHeaderBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout root. parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.bd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListWithHeaderBinding bind(View view) {
        int id;
        id = R.id.r7;
        // Here R.id.r7 must resolve to a TitleBarView, while other bindings in this package read
        // the same ID as a RelativeLayout. Each search covers only the given view's subtree.
        TitleBarView headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            id = R.id.rt;
            RecyclerView itemList = ViewBindings.findChildViewById(view, id);
            if (itemList != null) {
                return new ListWithHeaderBinding((LinearLayout) view, headerView, itemList);
            }
        }
        // id is R.id.r7 if the header was missing, and R.id.rt if only the list was missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
