/*
 * Sends a URL to the system as an ACTION_SENDTO intent from a weakly held activity. If no activity
 * is set, or it is gone, execute does nothing. If no app takes the intent, the failure is
 * swallowed.
 */
package com.ig.legacy.inbox;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ig.legacy.inbox.presentation.InboxMessageDetailsWeblinksNavigationCommand;

import java.lang.ref.WeakReference;

/**
 * Opens a mailto link of a message in the mail app.
 */
public class MailAppNavigationCommand implements InboxMessageDetailsWeblinksNavigationCommand {

    /**
     * Set through withUrl before execute and given to Uri.parse unchanged.
     */
    private String url;
    /**
     * Starts empty, so setActivity must come before execute for anything to open.
     */
    private WeakReference<Activity> activityReference = new WeakReference<>(null);

    @Override
    public InboxMessageDetailsWeblinksNavigationCommand withUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public void execute() {
        Activity activity = activityReference.get();
        if (activity != null) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
                // No mail app available to handle the link.
            }
        }
    }

    public void setActivity(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }
}
