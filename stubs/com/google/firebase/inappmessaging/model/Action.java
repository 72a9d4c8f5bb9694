/*
 * Stand-in for Firebase In-App Messaging (not served by a registry here): a message's action, the
 * link that clicking it follows.
 */
package com.google.firebase.inappmessaging.model;

public class Action {
    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
