package app.model.wrapper;

/**
 * Carries a refresh flag fixed at construction; there is no setter.
 */
public class CloseEvent {
    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    private int position = 0;

    public CloseEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
