/*
 * Contract for receiving the resume and pause events that LifecycleEventDispatcher forwards.
 */
package com.ig.android.core.analytics.utils

import android.app.Activity

internal interface LifecycleListener {
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
}
