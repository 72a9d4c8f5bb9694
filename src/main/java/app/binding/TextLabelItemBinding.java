/*
 * Wraps a one-view layout whose root is a TextView, exposed both as getRoot() and as textView.
 * inflate passes a null parent to inflateWithParent, which inflates the layout, attaches it only
 * on request and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heelsonline.pumps.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class TextLabelItemBinding implements ViewBinding {

    @NonNull
    private final TextView root;

    @NonNull
    public final TextView textView;

    private TextLabelItemBinding(@NonNull TextView root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root receives no layout params from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TextLabelItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ei, group, false);
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TextLabelItemBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        // The view itself is the text view; a root of another type throws ClassCastException here.
        TextView textView = (TextView) view;
        return new TextLabelItemBinding(textView, textView);
    }
}
