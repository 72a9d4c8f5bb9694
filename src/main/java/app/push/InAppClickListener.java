/*
 * Turns a click on a Firebase in-app message action into a FlaggedText event on the default
 * EventBus. The event carries true and the action's URL, and it reaches whichever subscriber
 * handles FlaggedText.
 */
package app.push;

import android.content.Context;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import org.greenrobot.eventbus.EventBus;

import app.model.wrapper.FlaggedText;

/**
 * The in-app message click listener that MainActivity registers: a clicked action's link goes to
 * MainActivity as a jump event, which opens it like a push link.
 */
public class InAppClickListener implements FirebaseInAppMessagingClickListener {
    /**
     * The context is neither stored nor used, and the constructor does nothing.
     */
    public InAppClickListener(Context context) {
    }

    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        // The URL is posted exactly as the action gives it, with no check here.
        EventBus.getDefault().post(new FlaggedText(true, action.getActionUrl()));
    }
}
