/*
 * Wraps a layout whose root is itself an ImageView, so the root and the image field are the same
 * object and bind needs no child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {
    private final ImageView rootView;

    public final ImageView image;

    private SingleImageBinding(ImageView rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static SingleImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, and then adds the root to the parent only when asked.
        View root = inflater.inflate(R.layout.fi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleImageBinding bind(View rootView) {
        // No child lookup would catch a null root here, so bind checks it explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same view fills both fields. A root that is not an ImageView fails this cast with
        // ClassCastException.
        return new SingleImageBinding((ImageView) rootView, (ImageView) rootView);
    }
}
