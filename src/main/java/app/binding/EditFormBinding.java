/*
 * Holds typed references to a RelativeLayout root and ten views inside it, so callers reach them
 * as fields instead of repeating lookups. Both inflate overloads end in bind, which looks up every
 * child by ID in a fixed order and then either builds the holder or throws, naming the first view
 * it could not find. Every field is final and is set once in the private constructor, so any
 * instance that is returned has all of its views non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heelsonline.pumps.R;

import app.ui.widgets.StarRatingBar;
import app.ui.widgets.TitleBarView;
import app.ui.widgets.NonScrollGridView;
import app.ui.widgets.ShapeImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the view it receives to RelativeLayout, so a root
     * of any other type fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * TitleRowBinding looks up a view with the same ID. Lookups are scoped to one inflated tree,
     * so reusing an ID across layouts does not clash.
     */
    public final ConstraintLayout container;

    public final EditText input;

    public final NonScrollGridView picker;

    public final ShapeImageView selector;

    public final TitleBarView slider;

    public final StarRatingBar toggle;

    public final TextView title;

    public final TextView subtitle;

    public final TextView note;

    public final TextView footer;

    /**
     * Private, so instances come only from bind, and only after every lookup has returned
     * non-null.
     */
    private EditFormBinding(RelativeLayout rootView, ConstraintLayout container, EditText input,
            NonScrollGridView picker, ShapeImageView selector, TitleBarView slider, StarRatingBar toggle, TextView title,
            TextView subtitle, TextView note, TextView footer) {
        this.rootView = rootView;
        this.container = container;
        this.input = input;
        this.picker = picker;
        this.selector = selector;
        this.slider = slider;
        this.toggle = toggle;
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
        this.footer = footer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so nothing is attached and the root's layout_ attributes have no
     * parent to resolve their layout params against.
     */
    public static EditFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is the target of addView.
     */
    public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent set to false even when the caller asks to attach. The
        // parent is used only to build layout params, the view is added explicitly below, and bind
        // runs in both cases.
        View root = inflater.inflate(R.layout.a5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditFormBinding bind(View rootView) {
        // Set before each lookup, so when a null check fails it still holds the ID of the first
        // missing view.
        int id;
        missingId: {
            id = R.id.dx;
            // The lookup returns null when no view has the ID. A view of a different class at that
            // ID fails the implicit cast with ClassCastException instead.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.dx);
            if (container != null) {
                id = R.id.g3;
                EditText input = ViewBindings.findChildViewById(rootView, R.id.g3);
                if (input != null) {
                    id = R.id.h_;
                    NonScrollGridView picker = ViewBindings.findChildViewById(rootView, R.id.h_);
                    if (picker != null) {
                        id = R.id.iw;
                        ShapeImageView selector = ViewBindings.findChildViewById(rootView, R.id.iw);
                        if (selector != null) {
                            id = R.id.r7;
                            TitleBarView slider = ViewBindings.findChildViewById(rootView, R.id.r7);
                            if (slider != null) {
                                id = R.id.tf;
                                StarRatingBar toggle = ViewBindings.findChildViewById(rootView, R.id.tf);
                                if (toggle != null) {
                                    id = R.id.vt;
                                    TextView title = ViewBindings.findChildViewById(rootView, R.id.vt);
                                    if (title != null) {
                                        id = R.id.vu;
                                        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.vu);
                                        if (subtitle != null) {
                                            id = R.id.z3;
                                            TextView note = ViewBindings.findChildViewById(rootView, R.id.z3);
                                            if (note != null) {
                                                id = R.id.a1n;
                                                TextView footer = ViewBindings.findChildViewById(rootView, R.id.a1n);
                                                if (footer != null) {
                                                    // Reached only when all ten lookups succeed. The
                                                    // root cast happens last, after the children are
                                                    // found.
                                                    return new EditFormBinding((RelativeLayout) rootView, container, input, picker, selector, slider, toggle, title, subtitle, note, footer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check falls through to here and leaves the labelled block for the
            // shared error path below.
            break missingId;
        }
        // For example, if the view with R.id.g3 is absent, id still holds R.id.g3 and
        // getResourceName returns its full package:type/entry name. The local String can share the
        // label's name because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so it never yields a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
