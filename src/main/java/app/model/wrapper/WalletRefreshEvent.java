package app.model.wrapper;

/**
 * Carries one expanded flag, set only in the constructor.
 */
public class WalletRefreshEvent {
    private boolean expanded;

    public boolean isRefresh() {
        return expanded;
    }

    public WalletRefreshEvent(boolean expanded) {
        this.expanded = expanded;
    }
}
