/*
 * Binds a RelativeLayout-rooted layout holding one ImageView and one TextView. inflateWithParent
 * inflates it against the optional parent, attaches it only when asked, and hands the tree to
 * bind. bind requires both children and casts the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeImageTextBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private RelativeImageTextBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeImageTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root. A non-null group still
        // supplies layout params, and the next step attaches the root only if requested.
        View view = inflater.inflate(R.layout.ao, group, false);
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RelativeImageTextBinding bind(@NonNull View view) {
        // If jf is missing, the text view is never looked up, because the first failure ends bind.
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.jf);
        if (imageView == null) {
            String message = view.getResources().getResourceName(R.id.jf);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        final TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.x4);
        if (textView == null) {
            String message = view.getResources().getResourceName(R.id.x4);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // A root that is not a RelativeLayout throws ClassCastException after both lookups have
        // passed.
        RelativeLayout root = (RelativeLayout) view;
        return new RelativeImageTextBinding(root, imageView, textView);
    }

}
