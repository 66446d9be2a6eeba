/*
 * Opens a URL in whichever app handles ACTION_VIEW. withUrl stores the link, setActivity supplies
 * the host, and execute builds and starts the intent. setActivity must be called before execute,
 * which reads the weak reference directly; if the activity has since been collected, execute does
 * nothing.
 */
package com.ig.legacy.inbox;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ig.legacy.inbox.presentation.InboxMessageDetailsWeblinksNavigationCommand;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ExternalBrowserNavigationCommand implements InboxMessageDetailsWeblinksNavigationCommand {

    private String url;
    /**
     * Held weakly so this command does not keep a finished activity alive.
     */
    private WeakReference<Activity> activityReference;

    @Inject
    public ExternalBrowserNavigationCommand() {
    }

    @Override
    public InboxMessageDetailsWeblinksNavigationCommand withUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public void execute() {

        Uri uri;
        // Uri.parse throws NullPointerException for a null url; it is rethrown as
        // IllegalStateException with a clear message when withUrl was not given a link.
        try {
            uri = Uri.parse(url);
        } catch (NullPointerException e) {
            throw new IllegalStateException("url can not be null");
        }

        Activity activity = activityReference.get();

        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.startActivity(intent);
        }

    }

    public void setActivity(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }
}
