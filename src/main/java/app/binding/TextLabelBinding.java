/*
 * Binds a layout that is a single TextView. bind uses the inflated view itself as both root and
 * text view, so there are no children to look up and no missing-view check.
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

public final class TextLabelBinding implements ViewBinding {

    @NonNull
    private final TextView root;

    @NonNull
    public final TextView textView;

    private TextLabelBinding(@NonNull TextView root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextLabelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.an, group, false);
        if(attachToParent) {
        group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TextLabelBinding bind(@NonNull View view) {
        // A null view fails at once with a NullPointerException carrying the message rootView; a
        // root that is not a TextView then fails at the cast.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        // The same object is passed twice, so getRoot() and textView refer to one view.
        return new TextLabelBinding(textView, textView);
    }
}
