package app.model.wrapper;

/**
 * Carries a visibility flag fixed at construction; there is no setter.
 */
public class CloseEvent {
    private boolean visible;

    public boolean isRefresh() {
        return visible;
    }

    private int position = 0;

    public CloseEvent(boolean visible) {
        this.visible = visible;
    }
}
