/*
 * Binds a layout rooted at a RelativeLayout with six children: a BadgeView, an icon, a
 * RelativeLayout container, a RecyclerView and two text views. The inflate methods produce the
 * view tree and hand it to bind. bind resolves the six IDs in a fixed order and builds the binding
 * only if none is missing; otherwise it throws NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import app.ui.widgets.BadgeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final BadgeView searchBar;

    public final ImageView searchIcon;

    public final RelativeLayout resultsContainer;

    public final RecyclerView resultsList;

    public final TextView resultCountText;

    public final TextView emptyMessageText;

    private SearchResultsBinding(RelativeLayout rootView, BadgeView searchBar, ImageView searchIcon,
            RelativeLayout resultsContainer, RecyclerView resultsList, TextView resultCountText,
            TextView emptyMessageText) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.searchIcon = searchIcon;
        this.resultsContainer = resultsContainer;
        this.resultsList = resultsList;
        this.resultCountText = resultCountText;
        this.emptyMessageText = emptyMessageText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SearchResultsBinding inflate(LayoutInflater inflater) {
        // Same as inflateAttached(inflater, null, false), so the root is not added to any
        // container.
        return inflateAttached(inflater, null, false);
    }

    public static SearchResultsBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the layout root. When
        // attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.dz, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SearchResultsBinding bind(View view) {
        // Each lookup stores its ID in id first, so a failure at, say, R.id.s2 leaves id equal to
        // R.id.s2 for the message.
        int id;
        id = R.id.e1;
        // The BadgeView found under R.id.e1 is exposed as searchBar. Since the generic lookup
        // casts to the variable's type, a view of another class under that ID throws
        // ClassCastException.
        BadgeView searchBar = ViewBindings.findChildViewById(view, id);
        if (searchBar != null) {
            id = R.id.i9;
            ImageView searchIcon = ViewBindings.findChildViewById(view, id);
            if (searchIcon != null) {
                id = R.id.r7;
                // R.id.r7 is read as a RelativeLayout here. The same ID is read as other types in
                // other bindings, which works because each search is confined to the given root.
                RelativeLayout resultsContainer = ViewBindings.findChildViewById(view, id);
                if (resultsContainer != null) {
                    id = R.id.s2;
                    RecyclerView resultsList = ViewBindings.findChildViewById(view, id);
                    if (resultsList != null) {
                        id = R.id.x3;
                        TextView resultCountText = ViewBindings.findChildViewById(view, id);
                        if (resultCountText != null) {
                            id = R.id.a0p;
                            TextView emptyMessageText = ViewBindings.findChildViewById(view, id);
                            if (emptyMessageText != null) {
                                // Requires a RelativeLayout root, or this cast throws
                                // ClassCastException. All six children are already known to be
                                // non-null.
                                return new SearchResultsBinding((RelativeLayout) view, searchBar, searchIcon, resultsContainer, resultsList, resultCountText, emptyMessageText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; id identifies it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
