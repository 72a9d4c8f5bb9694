/*
 * Stand-in for Firebase In-App Messaging (not served by a registry here): the type of a message
 * click listener. No message is ever shown, so it is never called.
 */
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingClickListener {
}
