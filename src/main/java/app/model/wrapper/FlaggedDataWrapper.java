package app.model.wrapper;

import app.model.AppConfig;

/**
 * Pairs an AppConfig.DataBean with a flag; neither changes after construction.
 */
public class FlaggedDataWrapper {
    private boolean flagged;
    private AppConfig.DataBean data;

    public FlaggedDataWrapper(boolean flagged, AppConfig.DataBean data) {
        this.flagged = flagged;
        this.data = data;
    }

    public AppConfig.DataBean getBrand() {
        return data;
    }

    public boolean isSelected() {
        return flagged;
    }
}
