/*
 * Builds the Dagger application graph once per process in onCreate, stores it in a companion
 * field, injects the application's own fields from it, then starts the graph's long-lived parts in
 * a fixed order. Every ParentApp accessor and every static accessor returns that one component, so
 * feature code reaches the same graph with or without the application instance. The launch
 * subscriptions are kept in one CompositeDisposable held by the application object. The component
 * and the injected fields must not be read before onCreate has built them; a lateinit read before
 * then throws UninitializedPropertyAccessException.
 */
package com.ig.android.core.app

import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallData
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallListener
import com.ig.android.core.app.di.ApplicationComponent
import com.ig.android.core.app.di.ApplicationModule
import com.ig.android.core.app.di.DaggerApplicationComponent
import com.ig.android.core.app.featureflags.FeatureFlagsService
import com.ig.android.core.app.inbox.InboxInitialiser
import com.ig.android.core.app.integrity.AppSignatureVerifier
import com.ig.android.core.app.interactor.AppStreamerClientProvider
import com.ig.android.core.app.migration.MigrationManager
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.app.shortcuts.IgShortcutsManager
import com.ig.android.core.app.tools.DeveloperTools
import com.ig.android.core.app.tracking.trackers.InstallationTracker
import com.ig.android.core.app.tracking.trackers.SessionDetailsTracker
import com.ig.android.core.app.updateapp.InAppUpdatesInteractor
import com.ig.android.core.base.di.BaseParentApp
import com.ig.android.core.base.di.BaseServiceLocator
import com.ig.android.core.base.theme.ThemeProvider
import com.ig.android.core.base.time.TimeZoneConfiguration
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.core.android.commons.AndroidMainThreadChecker
import com.ig.android.core.dealing.deal.chart.ChartsPreloader
import com.ig.android.core.dealing.di.DealingParentApp
import com.ig.android.core.dealing.di.DealingParentComponent
import com.ig.android.core.dealing.marketinfo.kid.network.interactor.KeyInformationDocumentsInteractor
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.session.AppRestarter
import com.ig.android.core.session.di.LoginParentApp
import com.ig.android.core.session.interactor.EnvironmentPreferences
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.legacy.android.framework.updatable.MainThreadHandler
import com.ig.legacy.di.LegacyAppParentApp
import com.ig.legacy.di.LegacyAppParentComponent
import com.ig.legacy.navigation.LegacyFeaturesNavigator
import com.zenmeria.android.accounts.di.AccountsParentApp
import com.zenmeria.android.accounts.di.AccountsParentComponent
import com.zenmeria.android.contactdetails.AndroidContactDetailsProvider
import com.zenmeria.android.markets.di.MarketsParentApp
import com.zenmeria.android.news.di.NewsParentApp
import com.zenmeria.android.news.di.NewsParentComponent
import com.zenmeria.android.notifications.NotificationsInteractor
import com.zenmeria.android.notifications.di.NotificationsParentApp
import com.zenmeria.android.notifications.di.NotificationsParentComponent
import com.zenmeria.android.notifications.fcm.FcmConfig
import com.zenmeria.android.notifications.fcm.FcmInitialiser
import com.zenmeria.android.payments.di.PaymentsParentApp
import com.zenmeria.android.payments.di.PaymentsParentComponent
import com.zenmeria.onboarding.OnboardingParentApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

/**
 * The application: builds the application graph, hands it to the features through their
 * ParentApp interfaces, and starts what the graph's long-lived parts do.
 */
class IgApplication : Application(), BaseParentApp, LoginParentApp, DealingParentApp, MarketsParentApp,
    OnboardingParentApp, PaymentsParentApp, NotificationsParentApp, NewsParentApp, AccountsParentApp,
    LegacyAppParentApp, AppRestarter {

    /**
     * Filled by component.inject(this) in onCreate; each field is a lateinit, so touching one
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var lifecycle: ApplicationLifecycle
    @Inject lateinit var rxErrorHandler: GlobalRxErrorHandler
    @Inject lateinit var loggersInitializer: LoggersInitializer
    @Inject lateinit var featureFlagsService: FeatureFlagsService
    @Inject lateinit var inboxInitialiser: InboxInitialiser
    @Inject lateinit var signatureVerifier: AppSignatureVerifier
    @Inject lateinit var streamerClientProvider: AppStreamerClientProvider
    @Inject lateinit var migrationManager: MigrationManager
    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var shortcutsManager: IgShortcutsManager
    @Inject lateinit var developerTools: DeveloperTools
    @Inject lateinit var installationTracker: InstallationTracker
    @Inject lateinit var sessionDetailsTracker: SessionDetailsTracker
    @Inject lateinit var inAppUpdatesInteractor: InAppUpdatesInteractor
    @Inject lateinit var themeProvider: ThemeProvider
    @Inject lateinit var timeZoneConfiguration: TimeZoneConfiguration
    @Inject lateinit var chartsPreloader: ChartsPreloader
    @Inject lateinit var keyInformationDocumentsInteractor: KeyInformationDocumentsInteractor
    @Inject lateinit var dealPreferencesStorage: DealPreferencesStorage
    @Inject lateinit var environmentPreferences: EnvironmentPreferences
    @Inject lateinit var sessionDetailsProvider: SessionDetailsProvider
    @Inject lateinit var contactDetailsProvider: AndroidContactDetailsProvider
    @Inject lateinit var notificationsInteractor: NotificationsInteractor
    @Inject lateinit var fcmInitialiser: FcmInitialiser

    /**
     * Holds the Disposable of every subscription started in onCreate, keeping them together for
     * the life of the application object.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each feature's parent accessor hands back the same component; this compiles only because
     * ApplicationComponent is a subtype of every parent interface, so a new feature's parent
     * interface must be added to that component as well.
     */
    override val serviceLocator: BaseServiceLocator get() = component
    override val loginParentComponent get() = component
    override val parentComponent: ApplicationComponent get() = component
    override fun parentComponent(): AccountsParentComponent = component
    override val dealingParentComponent: DealingParentComponent get() = component
    override fun getPaymentsComponent(): PaymentsParentComponent = component
    override fun getNotificationsParentComponent(): NotificationsParentComponent = component
    override fun getNewsParentComponent(): NewsParentComponent = component
    override fun getLegacyAppParentComponent(): LegacyAppParentComponent = component

    val legacyFeaturesNavigator: LegacyFeaturesNavigator get() = navigator

    override fun onCreate() {
        super.onCreate()
        // The graph reads theme colours from the application (the notification channel), so it wears the manifest theme
        setTheme(applicationInfo.theme)
        // The main-thread scheduler and checker are installed before the graph is built, so
        // objects created during injection already find them set.
        IgAndroidSchedulers.scheduler = AndroidSchedulers.mainThread()
        IgAndroidSchedulers.setMainThreadChecker(AndroidMainThreadChecker)
        MainThreadHandler.initialise()
        // The module gets the application and its default SharedPreferences; the built graph is
        // written to the companion field before inject, and that field is what the static
        // accessors and ParentApp getters read.
        component = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this, PreferenceManager.getDefaultSharedPreferences(this)))
            .build()
        component.inject(this)

        // Installed straight after injection and before any subscription below starts, so errors
        // RxJava cannot deliver from those streams go to the injected handler instead of the
        // default path to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(rxErrorHandler)
        // Runs early because LoggersInitializer must hand its logger over before the SDKs that
        // keep one are used.
        loggersInitializer.initialize()
        developerTools.initialize(this)
        signatureVerifier.verify()
        disposables.add(migrationManager.runMigrations())
        // reset comes before apply, so the theme is applied from a freshly reset state.
        themeProvider.reset()
        themeProvider.apply()
        timeZoneConfiguration.applySavedOffset()
        // Both observers follow the whole process's lifecycle, which moves to started when the
        // first activity starts and to stopped shortly after the last one stops, not any single
        // activity's.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycle)
        ProcessLifecycleOwner.get().lifecycle.addObserver(streamerClientProvider)

        // Each call starts a subscription and returns its Disposable; addAll keeps them all in the
        // same CompositeDisposable.
        disposables.addAll(
            sessionDetailsProvider.connect(),
            contactDetailsProvider.connect(),
            analytics.registerInstallListener(object : AppsFlyerInstallListener {
                // The install data passed in is ignored; only the fact that the callback fired is
                // tracked.
                override fun onInstall(data: AppsFlyerInstallData) = installationTracker.trackInstallation()
            }),
            sessionDetailsTracker.trackSessionDetails(),
            featureFlagsService.start(),
            inboxInitialiser.initialise(),
            shortcutsManager.subscribeToAccount(),
            inAppUpdatesInteractor.subscribe(),
            chartsPreloader.subscribePreloads(),
            keyInformationDocumentsInteractor.subscribeToAccountChanges(),
            dealPreferencesStorage.subscribeToDealPreferences()
        )
        // Passes the saved environment and two Firebase configs: FirebaseProject("release") reads
        // strings named fcm_release_<key>, FirebaseProject("debug") reads fcm_debug_<key>.
        fcmInitialiser.initialise(environmentPreferences.get(), FirebaseProject("release"), FirebaseProject("debug"))
        disposables.add(notificationsInteractor.register())
    }

    /** Starts again from the launcher screen, on a task of its own. */
    override fun restart() {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application context,
        // which is not an activity; FLAG_ACTIVITY_CLEAR_TASK then finishes every activity already
        // in that task, so Back cannot return to a screen from before the restart.
        startActivity(Intent(this, RootActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** A Firebase project's settings, read from the strings named after it. */
    private inner class FirebaseProject(private val name: String) : FcmConfig {
        /**
         * Builds the resource name from project name and key, for example release and api_key give
         * fcm_release_api_key, and looks it up on every call with no caching; getIdentifier
         * returns 0 for an unknown name and getString(0) then throws Resources.NotFoundException.
         */
        private fun value(key: String) = getString(resources.getIdentifier("fcm_${name}_$key", "string", packageName))
        override fun getApiKey() = value("api_key")
        override fun getDatabaseUrl() = value("database_url")
        override fun getStorageBucket() = value("storage_bucket")
        override fun getGcmSenderId() = value("gcm_sender_id")
        override fun getProjectId() = value("project_id")
    }

    companion object {
        /**
         * Kept in the companion so code without a Context can reach the graph; reading it before
         * Application.onCreate has run throws UninitializedPropertyAccessException.
         */
        private lateinit var component: ApplicationComponent

        /**
         * JvmStatic lets Java call IgApplication.appComponent() directly rather than through
         * Companion; this and the three accessors below all return the same component.
         */
        @JvmStatic
        fun appComponent(): ApplicationComponent = component

        @JvmStatic
        fun component(): ApplicationComponent = component

        @JvmStatic
        fun resourceStringResolverProvider(): ApplicationComponent = component

        /**
         * A property rather than a function, so Java sees it as the static getter
         * getDependencies().
         */
        @JvmStatic
        val dependencies: ApplicationComponent get() = component
    }
}
