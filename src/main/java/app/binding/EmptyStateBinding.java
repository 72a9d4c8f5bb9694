/*
 * Binds the single required image inside an inflated layout rooted at a RelativeLayout. inflate
 * and inflateAttached inflate the layout and delegate to bind, which throws NullPointerException
 * if the image is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView placeholderImage;

    private EmptyStateBinding(RelativeLayout rootView, ImageView placeholderImage) {
        this.rootView = rootView;
        this.placeholderImage = placeholderImage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static EmptyStateBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout root rather than parent. The optional add
        // below requires a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.cg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EmptyStateBinding bind(View view) {
        // With only one lookup there is no running id variable. R.id.jp is used directly, both for
        // the search and for the error message.
        ImageView placeholderImage = ViewBindings.findChildViewById(view, R.id.jp);
        if (placeholderImage == null) {
            String missingId = view.getResources().getResourceName(R.id.jp);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new EmptyStateBinding((RelativeLayout) view, placeholderImage);
    }
}
