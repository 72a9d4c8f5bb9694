/*
 * Stand-in for Firebase In-App Messaging (not served by a registry here): an in-app message. The
 * app reads nothing from it.
 */
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
