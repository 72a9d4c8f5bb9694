package app.model.wrapper;

import app.model.ProfileResponse;

/**
 * Pairs profile data with a checked flag; neither changes after construction.
 */
public class ProfileEvent {
    private ProfileResponse.DataBean data;
    private boolean checked;

    public ProfileEvent(boolean checked, ProfileResponse.DataBean data) {
        this.checked = checked;
        this.data = data;
    }

    public ProfileResponse.DataBean getUser() {
        return data;
    }

    public boolean isUpdated() {
        return checked;
    }
}
