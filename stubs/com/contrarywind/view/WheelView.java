/*
 * Stand-in for Android-PickerView's wheel (not served by a registry here). The pickers of this
 * stand-in draw their wheels with android.widget.NumberPicker; only the divider type that the
 * callers name is here.
 */
package com.contrarywind.view;

public class WheelView {
    public enum DividerType {
        RECT
    }
}
