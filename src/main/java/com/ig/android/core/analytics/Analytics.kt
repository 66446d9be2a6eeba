/*
 * Defines one entry point for sending events to several tracking back ends and for setting the
 * user's identity and attributes. create stores the logger in LoggerHolder, then builds an
 * AnalyticsProxy around a new AnalyticsEventQueue and an AsyncAnalyticsInitialiser that receives
 * the executor, setup and application. It starts initialisation before returning. The queue
 * records calls as deferred actions that are later replayed on another implementation.
 */
package com.ig.android.core.analytics

import android.app.Application
import android.content.Context
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerEvent
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallListener
import com.ig.android.core.analytics.trackers.newt.NewtEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.commons.logger.CoreSdkLogger
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executor

interface Analytics {
  fun start(context: Context, params: Map<String, String>?): Boolean
  fun trackAdobeEvent(adobeEvent: AdobeEvent)
  fun trackAppsFlyerEvent(appsFlyerEvent: AppsFlyerEvent)
  fun trackSwrveEvent(swrveEvent: SwrveEvent)
  fun trackNewtEvent(newtEvent: NewtEvent)
  fun trackAppDynamicsEvent(appDynamicsEvent: AppDynamicsEvent)
  fun setAccountId(accountId: String)
  fun setClientTrackingId(clientTrackingId: String)
  fun setUserAttributes(properties: Map<String, Any>)
  fun flush()
  /**
   * Declared so that Java callers must handle the InterruptedException that implementations may
   * throw while obtaining the id.
   */
  @Throws(InterruptedException::class)
  fun getSessionId(): String?
  fun getSwrveAbTesting(): SwrveAbTesting
  fun registerInstallListener(listener: AppsFlyerInstallListener): Disposable
  fun initialise()

  companion object {
    fun create(
            analyticsSetup: AnalyticsSetup,
            application: Application,
            coreSdkLogger: CoreSdkLogger,
            initialisationExecutor: Executor
    ): Analytics {
      // Set first, so the shared logger is in place before the proxy is built and
      // initialiseAnalytics runs.
      coreSdkLogger.also { LoggerHolder.coreSdkLogger = it }

      return AnalyticsProxy(
              eventQueue = AnalyticsEventQueue(),
              initialiser = AsyncAnalyticsInitialiser(
                      initialisationExecutor,
                      analyticsSetup,
                      application
              )
      ).apply { initialiseAnalytics() }
    }
  }
}
