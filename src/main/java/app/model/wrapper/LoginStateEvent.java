package app.model.wrapper;

/**
 * Carries one checked flag, set only by the constructor.
 */
public class LoginStateEvent {
    private boolean checked;

    public LoginStateEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean shouldReload() {
        return checked;
    }
}
