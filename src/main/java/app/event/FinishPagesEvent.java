/*
 * Immutable event whose single flag is fixed at construction and read through isFinish.
 */
package app.event;

/**
 * Posted when an order flow ends (paid, cancelled or left): the cart reloads on it.
 */
public class FinishPagesEvent {
    private final boolean finish;

    public FinishPagesEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
