package app.model.wrapper;

/**
 * Carries one reload flag, set only by the constructor.
 */
public class LoginStateEvent {
    private boolean reload;

    public LoginStateEvent(boolean reload) {
        this.reload = reload;
    }

    public boolean shouldReload() {
        return reload;
    }
}
