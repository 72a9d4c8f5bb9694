package app.model;

/**
 * One tab of the main screen's bottom bar: its texts, and the text colours and icons for the selected and
 * unselected states.
 */
public class TabItem {
    private final String title;
    private final String subtext;
    private final String badge;
    private final int selectedColor;
    private final int unselectedColor;
    private final int selectedIcon;
    private final int icon;

    public TabItem(String title, String subtext, String badge, int selectedColor, int unselectedColor, int selectedIcon, int icon) {
        this.title = title;
        this.subtext = subtext;
        this.badge = badge;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.selectedIcon = selectedIcon;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtext() {
        return subtext;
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
