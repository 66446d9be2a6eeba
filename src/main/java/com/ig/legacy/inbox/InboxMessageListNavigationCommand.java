/*
 * Starts the message screen for one list message, passing its id with its sent and read times. The
 * activity must be set and the message given before execute, or nothing happens.
 */
package com.ig.legacy.inbox;

import android.app.Activity;

import com.ig.legacy.inbox.model.InboxMessage;
import com.ig.legacy.navigation.NavigationCommand;

import java.lang.ref.WeakReference;

/**
 * Opens the message screen for a message of the list; the list screen gets a result when it
 * closes.
 */
public class InboxMessageListNavigationCommand implements NavigationCommand {

    /**
     * InboxMessagesActivity matches this request code in onActivityResult to reload the list, so
     * both sides must use the same value.
     */
    static final int REQUEST_CODE_MESSAGE_DETAILS = 4201;

    /**
     * Starts empty, so execute does nothing until setActivity is called. The weak reference does
     * not keep a closed screen alive.
     */
    private WeakReference<Activity> activityReference = new WeakReference<>(null);
    private InboxMessage message;

    public InboxMessageListNavigationCommand withMessage(InboxMessage message) {
        this.message = message;
        return this;
    }

    public void setActivity(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    @Override
    public void execute() {
        Activity activity = activityReference.get();
        if (activity != null && message != null) {
            activity.startActivityForResult(InboxMessageDetailsActivity.createIntent(activity, message.getMessageId(),
                    message.getSentTimestamp(), message.getReadTimestamp()), REQUEST_CODE_MESSAGE_DETAILS);
        }
    }
}
