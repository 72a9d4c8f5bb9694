package app.model.wrapper;

/**
 * Pairs text with an enabled flag; both are set once, in the constructor.
 */
public class FlaggedText {
    private boolean enabled = false;
    private String text;

    public FlaggedText(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

    public String getTarget() {
        return text;
    }

    public boolean isJump() {
        return enabled;
    }
}
