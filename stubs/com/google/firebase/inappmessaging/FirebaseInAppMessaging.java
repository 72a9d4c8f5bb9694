/*
 * Stand-in for Firebase In-App Messaging (not served by a registry here; a sign-in-backed cloud
 * service): it never has a message to show by itself, so there is nothing to suppress; it keeps
 * the click listeners added to it, and a click that a caller reports reaches them.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    /** Reports a click on this message's action to the click listeners, as the message's display would. */
    public void reportClick(InAppMessage message, Action action) {
        for (FirebaseInAppMessagingClickListener listener : clickListeners) {
            listener.messageClicked(message, action);
        }
    }

    public void setMessagesSuppressed(Boolean suppressed) {
    }
}
