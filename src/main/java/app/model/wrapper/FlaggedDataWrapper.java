/*
 * Pairs one AppConfig data entry with a selection flag; both are set in the constructor and only
 * read afterwards.
 */
package app.model.wrapper;

import app.model.AppConfig;

public class FlaggedDataWrapper {
    private boolean selected;
    private AppConfig.DataBean brand;

    public FlaggedDataWrapper(boolean selected, AppConfig.DataBean brand) {
        this.selected = selected;
        this.brand = brand;
    }

    public AppConfig.DataBean getBrand() {
        return brand;
    }

    public boolean isSelected() {
        return selected;
    }
}
