/*
 * Builds the analytics tracker set and the settings each tracker starts with. provideAnalytics is
 * the only app-scoped Analytics; it takes the combined AnalyticsSetup, a logger and the
 * single-thread executor that Analytics.create gets. The payments tracker and the A/B testing
 * wrapper are built on that same Analytics. Newt is gated twice by NewtEnabledProvider:
 * provideNewtSetup yields null when it is off, and provideAnalytics rebuilds the setup without it.
 * The Swrve setup also makes sure the notifications channel exists as a side effect.
 */
package com.ig.android.core.app.di

import android.app.Application
import android.content.pm.ApplicationInfo
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.AnalyticsSetup
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsSetup
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerSetup
import com.ig.android.core.analytics.trackers.newt.NewtSetup
import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting
import com.ig.android.core.analytics.trackers.swrve.SwrveSetup
import com.ig.android.core.app.IgHosts
import com.ig.android.core.app.R
import com.ig.android.core.app.tracking.NewtEnabledProvider
import com.ig.android.core.app.tracking.trackers.DealClientStatsApi
import com.ig.android.core.app.tracking.trackers.PaymentsTrackerImpl
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.base.Expensive
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.payments.tracking.PaymentsTracker
import com.ig.core.android.commons.logger.TimberSdkLogger
import com.zenmeria.android.notifications.NotificationsChannel
import dagger.Module
import dagger.Provides
import com.ig.android.core.base.ThirdPartyServices
import okhttp3.OkHttpClient
import org.miralio.newt.android.createConfiguration
import org.miralio.newt.android.deviceInfo
import org.miralio.newt.sdk.AppInfo
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The analytics trackers and what they are set up with: the keys of each service, and Newt's
 * server, which lives beside the app's other hosts.
 */
@Module
class TrackingModule {

    /**
     * When Newt is off, the setup is rebuilt from only its AppDynamics, AppsFlyer and Swrve parts,
     * so Newt is left out even if a Newt setup was passed in.
     */
    @ApplicationScope
    @Provides
    fun provideAnalytics(
        setup: AnalyticsSetup,
        application: Application,
        initExecutor: Executor,
        newtEnabledProvider: NewtEnabledProvider
    ): Analytics = Analytics.create(
        if (newtEnabledProvider.isNewtEnabled()) setup else AnalyticsSetup(setup.appDynamicsSetup, setup.appsFlyerSetup, setup.swrveSetup),
        application,
        TimberSdkLogger(),
        initExecutor
    )

    /** One thread, so the trackers are built in order and off the main thread. */
    @ApplicationScope
    @Provides
    fun provideAnalyticsInitialisationExecutor(): Executor = Executors.newSingleThreadExecutor()

    /**
     * The nullable Newt setup is passed through unchanged. A null here is how Newt is dropped from
     * the combined setup.
     */
    @Provides
    fun provideAnalyticsSetup(
        appDynamicsSetup: AppDynamicsSetup,
        swrveSetup: SwrveSetup,
        appsFlyerSetup: AppsFlyerSetup,
        newtSetup: NewtSetup?
    ): AnalyticsSetup = AnalyticsSetup(appDynamicsSetup, appsFlyerSetup, swrveSetup, newtSetup)

    /**
     * The tracker is switched on here and gets its key from the companion constants.
     */
    @Provides
    fun provideAppDynamicsSetup(): AppDynamicsSetup = AppDynamicsSetup(APP_DYNAMICS_KEY, appDynamicsEnabled = true)

    @Provides
    fun provideAppsflyerSetup(): AppsFlyerSetup = AppsFlyerSetup(APPS_FLYER_KEY)

    @Provides
    fun provideSwrveSetup(notificationsChannel: NotificationsChannel): SwrveSetup {
        // Each time this setup is provided, the notifications channel is ensured first. The
        // notification settings that follow use the same drawable for both icons and null for the
        // third value.
        notificationsChannel.ensureChannel()
        return SwrveSetup(
            SWRVE_APP_ID,
            SWRVE_KEY,
            SwrveSetup.NotificationSettings(R.drawable.notification_icon, R.drawable.notification_icon, null)
        )
    }

    /** Null when Newt is switched off for the client, which leaves it out of the trackers. */
    @Provides
    fun provideNewtSetup(
        application: Application,
        @ThirdPartyServices okHttpClient: OkHttpClient,
        newtEnabledProvider: NewtEnabledProvider
    ): NewtSetup? {
        if (!newtEnabledProvider.isNewtEnabled()) return null
        // Describes the app to Newt. It uses the package name, the app's label, the versionName
        // (or "" when the package info has none), and "debug" or "release". For example, flags
        // with the FLAG_DEBUGGABLE bit set give a nonzero AND, so the result is "debug".
        val appInfo = AppInfo(
            application.packageName,
            application.getString(R.string.app_name),
            application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: "",
            if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release",
            emptyList()
        )
        // The Newt server address comes from a new IgHosts instance created here, not an injected
        // one. Newt's requests go through the OkHttpClient qualified with ThirdPartyServices.
        return NewtSetup(
            okHttpClient,
            createConfiguration(application, IgHosts().newtUrl, NEWT_KEY, appInfo, deviceInfo(application, emptyMap()))
        )
    }

    /**
     * Calling get() asks Analytics for the A/B testing object each time it is called, not when
     * this provider runs.
     */
    @Provides
    fun provideAbTesting(analytics: Analytics): Expensive<SwrveAbTesting> = object : Expensive<SwrveAbTesting> {
        override fun get(): SwrveAbTesting = analytics.getSwrveAbTesting()
    }

    /**
     * The stats API is created from the SessionAwareClient-qualified ServiceFactory.
     */
    @Provides
    fun provideClientAuditStatsApi(@SessionAwareClient serviceFactory: ServiceFactory): DealClientStatsApi =
        serviceFactory.createService(DealClientStatsApi::class.java)

    @Provides
    fun providePaymentsTracker(analytics: Analytics): PaymentsTracker = PaymentsTrackerImpl(analytics)

    /**
     * The keys and app id handed to each tracker's setup above.
     */
    private companion object {
        const val APP_DYNAMICS_KEY = "app-dynamics-key"
        const val APPS_FLYER_KEY = "apps-flyer-key"
        const val SWRVE_APP_ID = 1
        const val SWRVE_KEY = "swrve-key"
        const val NEWT_KEY = "newt-key"
    }
}
