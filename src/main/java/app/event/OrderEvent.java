/*
 * Immutable event carrying one flag, set in the constructor and exposed by isFinish.
 */
package app.event;

/**
 * Order state change: an open checkout closes when finish is set.
 */
public class OrderEvent {
    private final boolean finish;

    public OrderEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
