/*
 * Gives an empty body for every Application.ActivityLifecycleCallbacks method, so a subclass
 * overrides only the lifecycle events it needs.
 */
package com.ig.core.android.commons.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Declared abstract though it has no abstract members, so it is used only through a subclass.
 */
abstract class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}
}
