/*
 * Event value holding a refresh flag, an item position and a collect flag.
 */
package app.model;

public class ItemStateEvent {
    private boolean refresh;
    /**
     * Stays -1 when built with ItemStateEvent(boolean), so new ItemStateEvent(true) gives refresh
     * true, position -1 and isCollect false.
     */
    private int position = -1;
    private boolean isCollect;

    public ItemStateEvent(boolean refresh, int position, boolean isCollect) {
        this.refresh = refresh;
        this.position = position;
        this.isCollect = isCollect;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public ItemStateEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
