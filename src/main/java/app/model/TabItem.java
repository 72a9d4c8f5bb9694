/*
 * Immutable description of one tab bar cell. All values are fixed by the constructor and only read
 * through getters.
 */
package app.model;

/**
 * One cell of the main tab bar (app.ui.widgets.TabBar): a title, an optional sub-title and badge,
 * the title colours and the icons for the selected and the other state.
 */
public class TabItem {
    private final String title;
    /**
     * May be null, since the sub-title and the badge are both optional.
     */
    private final String sub;
    private final String badge;
    private final int selectedColor;
    private final int unselectedColor;
    private final int selectedIcon;
    private final int icon;

    /**
     * The four ints come in this order: selected colour, other colour, selected icon, other icon.
     * All of them are int, so swapped arguments still compile and the cell shows the wrong look.
     */
    public TabItem(String title, String sub, String badge, int selectedColor, int unselectedColor,
            int selectedIcon, int icon) {
        this.title = title;
        this.sub = sub;
        this.badge = badge;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.selectedIcon = selectedIcon;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSub() {
        return sub;
    }

    public String getBadge() {
        return badge;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getIcon() {
        return icon;
    }
}
