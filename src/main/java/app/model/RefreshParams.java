/*
 * Bundles a refresh flag with an optional local string. The one-argument constructor leaves local
 * null until setLocal is called.
 */
package app.model;

public class RefreshParams {
    private boolean isRefresh;
    private String local;

    public RefreshParams(boolean isRefresh){
        this.isRefresh = isRefresh;
    }
    public RefreshParams(boolean isRefresh, String local){
        this.isRefresh = isRefresh;
        this.local = local;
    }

    public String getLocal() {
        return local;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
