/*
 * Callback base for a picker with item selection and a start/end range. Every hook defaults to
 * doing nothing, validateInput accepts any range, and subclasses must supply onConfirm and
 * onReset.
 */
package listener;

import android.widget.EditText;

import java.util.List;

public abstract class SearchFilterListener {

    public void onShow() {}

    public void onSelectionChanged(List<Integer> selectedIndices, List<CharSequence> selectedItems, boolean[] checkedStates) {}

    /**
     * Returning true by default means every entered range is accepted unless a subclass overrides
     * this method.
     */
    public boolean validateInput(CharSequence start, CharSequence end, EditText startEdit, EditText endEdit){
        return true;
    }

    public void onCancel() {}

    public abstract void onConfirm();

    public void onItemSelected(int index, CharSequence title) {}

    @Deprecated
    public void onCheckedChanged(boolean[] checkedStates) {}

    public void onRangeChanged(CharSequence start, CharSequence end) {}

    public abstract void onReset();

    public void onClose() {}

    public void onDismiss() {}

}
