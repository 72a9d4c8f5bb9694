package app.model.wrapper;

/**
 * Carries one refresh flag, set only in the constructor.
 */
public class WalletRefreshEvent {
    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public WalletRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
