/*
 * Stand-in for Android-PickerView (not served by a registry here): told when a picker closes; the
 * argument is the picker.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
