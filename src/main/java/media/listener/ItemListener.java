/*
 * Callback that names the RefreshLayout item which changed.
 */
package media.listener;

import component.RefreshLayout;

public interface ItemListener {
    void onItemChanged(RefreshLayout itemSoulItem);
}
