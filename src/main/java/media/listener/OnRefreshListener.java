/*
 * Callback fired when a RefreshLayout item is added.
 */
package media.listener;

import component.RefreshLayout;

public interface OnRefreshListener{
    void onAdded(RefreshLayout item);
}
