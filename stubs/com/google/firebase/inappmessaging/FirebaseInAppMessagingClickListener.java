/*
 * Stand-in for Firebase In-App Messaging (not served by a registry here): the type of a message
 * click listener, told which message was clicked and the action clicked on it.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingClickListener {
    void messageClicked(InAppMessage inAppMessage, Action action);
}
