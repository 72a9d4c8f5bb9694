/*
 * Binds a RelativeLayout root and 22 views inside it to final fields: a ConstraintLayout, five
 * ChipViews, a RecyclerView, six StarRatingBars, eight TextViews and a plain View. inflate creates
 * the view tree without attaching it, optionally adds it to the parent, and passes it to bind.
 * bind runs 22 nested lookups in a fixed order, so the first null stops the chain and the error
 * names only that ID. An instance exists only when every lookup succeeded, and its fields never
 * change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import app.ui.widgets.StarRatingBar;
import widgets.ChipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerCardBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts it to RelativeLayout as the last step, so a root of another
     * type fails with ClassCastException even when every child was found.
     */
    private final RelativeLayout rootView;

    /**
     * Looked up first. If it is missing, the exception names R.id.ej and no other lookup runs.
     */
    public final ConstraintLayout container;

    /**
     * The five ChipView fields are looked up in order under R.id.p9, R.id.p_, R.id.pa, R.id.pb and
     * R.id.pc. Each lookup runs only when all the earlier ones succeeded.
     */
    public final ChipView chipOne;

    public final ChipView chipTwo;

    public final ChipView chipThree;

    public final ChipView chipFour;

    public final ChipView chipFive;

    /**
     * bind fills this field from its local recyclerList through the constructor parameter of the
     * same name, because the constructor stores that parameter under this field name.
     */
    public final RecyclerView chipRecycler;

    /**
     * The six StarRatingBar fields come from R.id.tj and then R.id.tl through R.id.tp. They are
     * checked after the RecyclerView and before any TextView.
     */
    public final StarRatingBar actionOne;

    public final StarRatingBar actionTwo;

    public final StarRatingBar actionThree;

    public final StarRatingBar actionFour;

    public final StarRatingBar actionFive;

    public final StarRatingBar actionSix;

    /**
     * The eight TextView fields come from R.id.vt, R.id.w4, R.id.zf, and then R.id.a25 through
     * R.id.a29, in that order.
     */
    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    /**
     * Typed as plain View, so any view class at R.id.a3c passes. It is the last lookup before the
     * instance is built.
     */
    public final View divider;

    /**
     * Private, so only bind creates instances. The argument order must match the field order
     * assigned below, because many parameters share a type and a swap would compile silently.
     */
    private RecyclerCardBinding(RelativeLayout rootView, ConstraintLayout container, ChipView chipOne, ChipView chipTwo,
            ChipView chipThree, ChipView chipFour, ChipView chipFive, RecyclerView recyclerList, StarRatingBar actionOne,
            StarRatingBar actionTwo, StarRatingBar actionThree, StarRatingBar actionFour, StarRatingBar actionFive,
            StarRatingBar actionSix, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
            TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, View divider) {
        this.rootView = rootView;
        this.container = container;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        // The parameter name differs from the field name. This assignment is the only place the
        // two are linked.
        this.chipRecycler = recyclerList;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.divider = divider;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload here. parent must be non-null when attachToParent is true,
     * because it receives addView.
     */
    public static RecyclerCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed together with false, so the root gets layout params from the parent
        // but attaching is decided only by the check below.
        View root = inflater.inflate(R.layout.c5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerCardBinding bind(View rootView) {
        // Reassigned before each of the 22 lookups. After a failed check it still holds the ID
        // whose lookup returned null.
        int id;
        missingId: {
            id = R.id.ej;
            // The lookup returns null when no view has the ID. A view of the wrong class at an ID
            // fails the implicit cast with ClassCastException, not with the missing-view message.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.ej);
            if (container != null) {
                id = R.id.p9;
                ChipView chipOne = ViewBindings.findChildViewById(rootView, R.id.p9);
                if (chipOne != null) {
                    id = R.id.p_;
                    ChipView chipTwo = ViewBindings.findChildViewById(rootView, R.id.p_);
                    if (chipTwo != null) {
                        id = R.id.pa;
                        ChipView chipThree = ViewBindings.findChildViewById(rootView, R.id.pa);
                        if (chipThree != null) {
                            id = R.id.pb;
                            ChipView chipFour = ViewBindings.findChildViewById(rootView, R.id.pb);
                            if (chipFour != null) {
                                id = R.id.pc;
                                // Example: if R.id.pc is absent, id is R.id.pc when this lookup
                                // returns null. The four chips before it were found, but nothing
                                // after it is looked up.
                                ChipView chipFive = ViewBindings.findChildViewById(rootView, R.id.pc);
                                if (chipFive != null) {
                                    id = R.id.s8;
                                    // Held as the local recyclerList and stored in the
                                    // chipRecycler field.
                                    RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, R.id.s8);
                                    if (recyclerList != null) {
                                        id = R.id.tj;
                                        StarRatingBar actionOne = ViewBindings.findChildViewById(rootView, R.id.tj);
                                        if (actionOne != null) {
                                            id = R.id.tl;
                                            StarRatingBar actionTwo = ViewBindings.findChildViewById(rootView, R.id.tl);
                                            if (actionTwo != null) {
                                                id = R.id.tm;
                                                StarRatingBar actionThree = ViewBindings.findChildViewById(rootView, R.id.tm);
                                                if (actionThree != null) {
                                                    id = R.id.tn;
                                                    StarRatingBar actionFour = ViewBindings.findChildViewById(rootView, R.id.tn);
                                                    if (actionFour != null) {
                                                        id = R.id.to;
                                                        StarRatingBar actionFive = ViewBindings.findChildViewById(rootView, R.id.to);
                                                        if (actionFive != null) {
                                                            id = R.id.tp;
                                                            StarRatingBar actionSix = ViewBindings.findChildViewById(rootView, R.id.tp);
                                                            if (actionSix != null) {
                                                                id = R.id.vt;
                                                                // Uses R.id.vt, the same ID EditFormBinding and
                                                                // TitleRowBinding use. Lookups are scoped to this
                                                                // root's tree, so the reuse does not conflict.
                                                                TextView labelOne = ViewBindings.findChildViewById(rootView, R.id.vt);
                                                                if (labelOne != null) {
                                                                    id = R.id.w4;
                                                                    TextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.w4);
                                                                    if (labelTwo != null) {
                                                                        id = R.id.zf;
                                                                        TextView labelThree = ViewBindings.findChildViewById(rootView, R.id.zf);
                                                                        if (labelThree != null) {
                                                                            id = R.id.a25;
                                                                            TextView labelFour = ViewBindings.findChildViewById(rootView, R.id.a25);
                                                                            if (labelFour != null) {
                                                                                id = R.id.a26;
                                                                                TextView labelFive = ViewBindings.findChildViewById(rootView, R.id.a26);
                                                                                if (labelFive != null) {
                                                                                    id = R.id.a27;
                                                                                    TextView labelSix = ViewBindings.findChildViewById(rootView, R.id.a27);
                                                                                    if (labelSix != null) {
                                                                                        id = R.id.a28;
                                                                                        TextView labelSeven = ViewBindings.findChildViewById(rootView, R.id.a28);
                                                                                        if (labelSeven != null) {
                                                                                            id = R.id.a29;
                                                                                            TextView labelEight = ViewBindings.findChildViewById(rootView, R.id.a29);
                                                                                            if (labelEight != null) {
                                                                                                id = R.id.a3c;
                                                                                                View divider = ViewBindings.findChildViewById(rootView, R.id.a3c);
                                                                                                if (divider != null) {
                                                                                                    // Reached only after all 22 child lookups are
                                                                                                    // non-null. Any null earlier falls out of the nest
                                                                                                    // to the break below.
                                                                                                    return new RecyclerCardBinding((RelativeLayout) rootView, container, chipOne, chipTwo, chipThree, chipFour, chipFive, recyclerList, actionOne, actionTwo, actionThree, actionFour, actionFive, actionSix, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, divider);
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
                }
            }
            // Every failed check ends here and leaves the labelled block for the single error
            // path.
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives a binding with some fields
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
