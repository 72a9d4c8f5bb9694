/*
 * Two callbacks that each take a tab position; the tab strip decides which one fires.
 */
package tablayout;

/**
 * Told which tab of a favorite.FavoriteButton tab strip was tapped.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
