package app.model.wrapper;

/**
 * Holds one success flag, fixed at construction; there is no setter.
 */
public class SignUpEvent {
    private boolean success;

    public SignUpEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
