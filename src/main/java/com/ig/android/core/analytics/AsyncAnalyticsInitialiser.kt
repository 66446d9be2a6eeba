/*
 * Builds every tracker on the given executor and passes the finished AnalyticsImpl to the callback
 * on that executor's thread. Shared helpers for storage, hardware data and lifecycle dispatch are
 * created first and handed to the trackers that need them. The AppDynamics tracker is built before
 * Newt because Newt reports its failures through it. initialise returns at once, and if building
 * throws, the callback is never invoked.
 */
package com.ig.android.core.analytics

import android.app.Application

import com.ig.android.core.analytics.trackers.adobe.AdobeTracker
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsTracker
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerTracker
import com.ig.android.core.analytics.trackers.newt.AppDynamicsNewtFailureReporter
import com.ig.android.core.analytics.trackers.newt.NewtTracker
import com.ig.android.core.analytics.trackers.swrve.SwrveTracker
import com.ig.android.core.analytics.utils.HardwareDataProvider
import com.ig.android.core.analytics.utils.LifecycleEventDispatcher
import com.ig.android.core.analytics.utils.StorageProvider

import java.util.concurrent.Executor

import org.miralio.newt.android.createTracker

class AsyncAnalyticsInitialiser(
    private val executor: Executor,
    private val analyticsSetup: AnalyticsSetup,
    private val application: Application
) : AnalyticsInitialiser {

    override fun initialise(callback: (Analytics) -> Unit) {
        executor.execute {
            application.let {
                val context = it.applicationContext
                val storageProvider = StorageProvider(context)
                val hardwareDataProvider = HardwareDataProvider(it.contentResolver)
                val lifecycleEventDispatcher = LifecycleEventDispatcher(it)

                val adobeTracker = AdobeTracker.createTracker(it, lifecycleEventDispatcher)

                val appDynamicsTracker = AppDynamicsTracker.create(analyticsSetup.appDynamicsSetup, it)
                val swrveTracker =
                    SwrveTracker.create(analyticsSetup.swrveSetup, it, hardwareDataProvider)
                // Built only when a Newt setup is provided; otherwise null, and AnalyticsImpl runs
                // without Newt.
                val newtTracker = analyticsSetup.newtSetup?.let { setup ->
                    NewtTracker(
                        createTracker(
                            it,
                            setup.configuration,
                            setup.httpClient,
                            trackerFailureReporter = AppDynamicsNewtFailureReporter(appDynamicsTracker)
                        )
                    )
                }

                val appsFlyerTracker =
                    AppsFlyerTracker.create(analyticsSetup.appsFlyerSetup, it, storageProvider, hardwareDataProvider)


                val analytics = AnalyticsImpl(
                    adobeTracker,
                    swrveTracker,
                    appsFlyerTracker,
                    appDynamicsTracker,
                    newtTracker
                )

                // Runs on the executor's thread, not on the thread that called initialise.
                callback(analytics)
            }
        }
    }
}
