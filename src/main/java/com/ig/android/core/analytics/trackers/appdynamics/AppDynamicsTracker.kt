/*
 * Exposes AppDynamics tracking through the generic Tracker interface and chooses the
 * implementation when it is created. When tracking is enabled, create returns a real tracker whose
 * delegate starts the agent at once; otherwise it returns one shared object that ignores every
 * event.
 */
package com.ig.android.core.analytics.trackers.appdynamics

import android.app.Application
import com.ig.android.core.analytics.trackers.Tracker

interface AppDynamicsTracker : Tracker<AppDynamicsEvent> {

    companion object {
        private val NO_OP = object : AppDynamicsTracker {
            override fun track(event: AppDynamicsEvent) {
                // no-op
            }
        }

        /**
         * When tracking is disabled, no delegate is built, so Instrumentation.start is never
         * called.
         */
        fun create(appDynamicsSetup: AppDynamicsSetup, application: Application): AppDynamicsTracker {
            return if (appDynamicsSetup.appDynamicsEnabled) {
                AppDynamicsTrackerImpl(AppDynamicsDelegate(appDynamicsSetup, application))
            } else {
                NO_OP
            }
        }
    }
}
