package app.model.wrapper;

/**
 * Holds one selection flag, fixed at construction; there is no setter.
 */
public class SignUpEvent {
    private boolean selected;

    public SignUpEvent(boolean selected) {
        this.selected = selected;
    }

    public boolean isSuccess() {
        return selected;
    }
}
