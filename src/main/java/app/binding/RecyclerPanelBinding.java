/*
 * Resolves a linear-layout panel made of a TitleBarView header above a RecyclerView list. inflate
 * creates the view from its layout resource and passes it to bind. bind finds the header and then
 * the list, and throws a NullPointerException naming the first id it cannot find. Callers get an
 * instance only when both children exist.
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

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TitleBarView header;

    @NonNull
    public final RecyclerView list;

    private RecyclerPanelBinding(
            @NonNull LinearLayout root,
            @NonNull TitleBarView header,
            @NonNull RecyclerView list
    ) {
        this.root = root;
        this.header = header;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so the error path after the block reports whichever
        // child was absent; with a header present but no list, the message names the list's id.
        missingId:
        {
            id = R.id.r7;
            TitleBarView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.rj;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new RecyclerPanelBinding((LinearLayout) rootView, header, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attach
    ) {
        // Passing root without attaching lets the inflater size the view for that parent, while
        // the add happens only on request.
        View view = inflater.inflate(R.layout.e3, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }
}
