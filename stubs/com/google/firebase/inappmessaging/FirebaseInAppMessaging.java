/*
 * Stand-in for Firebase In-App Messaging (not served by a registry here; a sign-in-backed cloud
 * service): it never has a message to show, so there is nothing to click or to suppress.
 */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
    }

    public void setMessagesSuppressed(Boolean suppressed) {
    }
}
