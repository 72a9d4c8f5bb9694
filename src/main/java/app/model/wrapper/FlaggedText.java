package app.model.wrapper;

/**
 * Pairs a target with a jump flag; both are set once, in the constructor.
 */
public class FlaggedText {
    private boolean jump = false;
    private String target;

    public FlaggedText(boolean jump, String target) {
        this.jump = jump;
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public boolean isJump() {
        return jump;
    }
}
