/*
 * Re-exports the app's StatusBarHeightView styleable here, so callers can pass the array to
 * obtainStyledAttributes and read use_type by the index constant.
 */
package com.briviza.statusbar;

import com.heelsonline.pumps.R;

/**
 * The status bar view's styleable, as StatusBarHeightView reads it: the app's StatusBarHeightView
 * styleable (attribute use_type).
 */
public final class R$styleable {
    public static final int[] StatusBarHeightView = R.styleable.StatusBarHeightView;
    public static final int StatusBarHeightView_use_type = R.styleable.StatusBarHeightView_use_type;

    private R$styleable() {
    }
}
