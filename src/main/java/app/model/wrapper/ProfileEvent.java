package app.model.wrapper;

import app.model.ProfileResponse;

/**
 * Pairs profile data with an updated flag; neither changes after construction.
 */
public class ProfileEvent {
    private ProfileResponse.DataBean user;
    private boolean updated;

    public ProfileEvent(boolean updated, ProfileResponse.DataBean user) {
        this.updated = updated;
        this.user = user;
    }

    public ProfileResponse.DataBean getUser() {
        return user;
    }

    public boolean isUpdated() {
        return updated;
    }
}
