/*
 * Immutable event carrying a tab switch request; both values are fixed in the constructor and only
 * read afterwards.
 */
package app.event;

/**
 * Asks the main screen to switch its bottom tab: when switchTab is set, MainActivity shows the
 * tab at tabIndex.
 */
public class CartCountEvent {
    private final boolean switchTab;
    /**
     * Ignored unless switchTab is true.
     */
    private final int tabIndex;

    public CartCountEvent(boolean switchTab, int tabIndex) {
        this.switchTab = switchTab;
        this.tabIndex = tabIndex;
    }

    public boolean isSwitchTab() {
        return switchTab;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
