/*
 * Stand-in for Android-PickerView (not served by a registry here): an item that gives the text
 * an options picker shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
