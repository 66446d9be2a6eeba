package com.ig.legacy.passwordreset.android.presentation;

import android.app.Activity;
import com.ig.legacy.navigation.NavigationCommand;
import java.lang.ref.WeakReference;

/**
 * Replaces the password reset screen with the one that says the details were sent. setActivity
 * must be called before execute; a collected activity makes execute do nothing.
 */
public class PasswordSentNavigationCommand implements NavigationCommand {
    private WeakReference<Activity> activityReference = new WeakReference<>(null);

    public void setActivity(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    @Override
    public void execute() {
        Activity activity = activityReference.get();
        if (activity != null) {
            activity.startActivity(PasswordSentActivity.createIntent(activity));
            activity.finish();
        }
    }
}
