package app.push;

import android.content.Context;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;

/**
 * The in-app message click listener that MainActivity registers. The in-app messaging stand-in
 * (stubs/) never shows a message, so it reports no clicks to this listener.
 */
public class InAppClickListener implements FirebaseInAppMessagingClickListener {
    public InAppClickListener(Context context) {
    }
}
