/*
 * Binds a BadgeView root and three views inside it, an ImageView, a RelativeLayout and a TextView,
 * to final fields. inflate optionally attaches the root and then calls bind, which either returns
 * a fully populated instance or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heelsonline.pumps.R;

import app.ui.widgets.BadgeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCaptionBinding implements ViewBinding {
    /**
     * bind casts the root to BadgeView only after all three children are found.
     */
    private final BadgeView rootView;

    public final ImageView icon;

    public final RelativeLayout container;

    public final TextView caption;

    private ImageCaptionBinding(BadgeView rootView, ImageView icon, RelativeLayout container, TextView caption) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.caption = caption;
    }

    @Override
    public BadgeView getRoot() {
        return rootView;
    }

    public static ImageCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params until the explicit
        // addView below.
        View root = inflater.inflate(R.layout.b5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageCaptionBinding bind(View rootView) {
        // Tracks the ID being looked up, so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.in;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.in);
            if (icon != null) {
                id = R.id.qk;
                RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.qk);
                if (container != null) {
                    id = R.id.a0_;
                    TextView caption = ViewBindings.findChildViewById(rootView, R.id.a0_);
                    if (caption != null) {
                        // Reached only when icon, container and caption are all non-null.
                        return new ImageCaptionBinding((BadgeView) rootView, icon, container, caption);
                    }
                }
            }
            break missingId;
        }
        // If the caption at R.id.a0_ is missing, id is R.id.a0_ and its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
