/*
 * Callback fired when a RefreshLayout item's TimeRange changes, passing both the old and the new
 * range.
 */
package media.listener;

import component.RefreshLayout;

import model.TimeRange;

public interface ChangeListener {
    void onTrackChanged(RefreshLayout item, TimeRange oldTimeRange, TimeRange newTimeRange);
}
