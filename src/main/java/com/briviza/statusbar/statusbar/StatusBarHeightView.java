/*
 * A LinearLayout that reads the system status bar height once at construction and uses it in one
 * of two ways, chosen by the use_type attribute. With type 0 the view is measured exactly as tall
 * as the status bar. With type 1 the height is added as top padding and normal LinearLayout
 * measuring applies.
 */
package com.briviza.statusbar.statusbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.briviza.statusbar.R$styleable;

public class StatusBarHeightView extends LinearLayout {

    private int useType;
    private int statusBarHeight;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    /**
     * Runs from both constructors. Below KITKAT, or when the system dimen is not found,
     * statusBarHeight stays 0, so the view gets zero height or no added padding.
     */
    private void applyAttributes(AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }

        // With no attributes, useType keeps its default 0, so the fixed-height mode applies.
        if (null != attrs) {

            TypedArray ta = getContext().obtainStyledAttributes(attrs, R$styleable.StatusBarHeightView);
            useType = ta.getInt(R$styleable.StatusBarHeightView_use_type, 0);
            ta.recycle();
        }

        // Only the top padding is replaced; the left, right and bottom padding from the layout are
        // kept.
        if (useType == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Type 0 ignores the children and heightMeasureSpec: a 63px status bar gives a 63px-tall
        // view at whatever width the parent allows. Any other type uses LinearLayout's own
        // measuring.
        if (useType == 0) {
            int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            setMeasuredDimension(width, statusBarHeight);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }
}
