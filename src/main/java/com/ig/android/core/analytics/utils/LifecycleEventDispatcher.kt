/*
 * Forwards the application's activity resume and pause callbacks to every LifecycleListener added
 * so far, in the order they were added. The constructor registers the callback once, so a listener
 * added later misses any events that came before it.
 */
package com.ig.android.core.analytics.utils

import android.app.Activity
import android.app.Application
import com.ig.core.android.commons.activity.ActivityLifecycleCallbacksAdapter

internal class LifecycleEventDispatcher(application: Application) {

    private val listeners = mutableListOf<LifecycleListener>()

    init {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityResumed(activity: Activity) {
                listeners.forEach { it.onActivityResumed(activity) }
            }

            override fun onActivityPaused(activity: Activity) {
                listeners.forEach { it.onActivityPaused(activity) }
            }
        })
    }

    fun addListener(lifecycleListener: LifecycleListener) {
        // Duplicates are not filtered, so a listener added twice is called twice per event.
        listeners += lifecycleListener
    }
}
