/*
 * Supplies the Android platform objects and app-wide services the graph needs, mostly taken from
 * the IgApplication and SharedPreferences passed to the constructor. Methods marked
 * @ApplicationScope run at most once per component, and their result is reused. The others run
 * again on every injection, so they return whatever the application or factory holds at that
 * moment. Several bindings resolve to the passed-in objects themselves rather than to new
 * instances, such as Context, Application, AppRestarter and SharedPreferences.
 */
package com.ig.android.core.app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Handler
import android.telephony.TelephonyManager

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.ig.android.core.app.AndroidBuildConfigWrapper
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.dealing.DealingFacadeFactoryProvider
import com.ig.android.core.app.imageloader.picasso.PicassoImageLoader
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.DealingLogger
import com.ig.android.core.base.DebugFlag
import com.ig.android.core.base.QaSettingsFlag
import com.ig.android.core.base.SessionRefresherServiceBinder
import com.ig.android.core.base.SliderOpenedNotifier
import com.ig.android.core.base.imageloader.ImageLoader
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.dealing.di.DealingFacadeFactory
import com.ig.android.core.instruments.InstrumentsFacade
import com.ig.android.core.instruments.InstrumentsFacadeImpl
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.session.AppRestarter
import com.ig.android.core.session.refresh.SessionRefresherServiceBinderImpl
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.ResourceStringResolver
import com.ig.core.session.android.AndroidDevicePropertiesProvider
import com.ig.core.session.info.DevicePropertiesProvider
import com.ig.legacy.navigation.LegacyFeaturesNavigator
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

/**
 * Both constructor values are held for the component's lifetime and returned directly by the
 * providers below.
 */
@Module
class ApplicationModule(
    private val applicationContext: IgApplication,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Context is routed through the Application binding, so every injected Context is the
     * application itself, never an activity, and it can outlive any screen.
     */
    @Provides
    fun provideContext(app: Application): Context = app

    /**
     * Created once from the application context and shared, so all in-app update checks go through
     * one manager.
     */
    @ApplicationScope
    @Provides
    fun provideInAppUpdateManager(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    @ApplicationScope
    @Provides
    fun provideApplication(): Application = applicationContext

    @ApplicationScope
    @Provides
    fun provideSharedPreferences(): SharedPreferences = sharedPreferences

    @ApplicationScope
    @Provides
    fun provideAssetManager(): AssetManager = applicationContext.assets

    /**
     * Unscoped: every injection reads applicationContext.resources again, which picks up the
     * Resources the application holds at that time.
     */
    @Provides
    fun provideResource(): Resources = applicationContext.resources

    @ApplicationScope
    @Provides
    fun provideDevicePropertiesProvider(): DevicePropertiesProvider = AndroidDevicePropertiesProvider(applicationContext)

    @ApplicationScope
    @Provides
    fun provideConnectivityManager(): ConnectivityManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @ApplicationScope
    @Provides
    fun provideTelephonyManager(): TelephonyManager =
        applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Read from the application property on each injection, so consumers get whatever navigator
     * IgApplication exposes at that moment.
     */
    @Provides
    fun provideLegacyFeaturesNavigator(): LegacyFeaturesNavigator {
        return applicationContext.legacyFeaturesNavigator
    }

    /**
     * The DebugFlag Boolean takes its value from isStaging, and the QaSettingsFlag one below takes
     * its value from isDebuggable. Both are computed once and cached.
     */
    @ApplicationScope
    @DebugFlag
    @Provides
    fun provideIsDebugBuild(buildConfigWrapper: BuildConfigWrapper): Boolean = buildConfigWrapper.isStaging

    @ApplicationScope
    @QaSettingsFlag
    @Provides
    fun provideQaSettingsEnabled(buildConfigWrapper: BuildConfigWrapper): Boolean = buildConfigWrapper.isDebuggable

    /**
     * Handler() with no Looper argument attaches to the calling thread's Looper and throws if that
     * thread has none. The first injection must therefore happen on a thread with a Looper,
     * normally the main one; scoping then keeps that single observer and handler.
     */
    @ApplicationScope
    @Provides
    fun provideNetworkConnectionObserver(): NetworkConnectionObserver = NetworkConnectionObserver(
        applicationContext,
        DelayedActions(
            Handler()
        )
    )

    /**
     * Exposes the Dagger-supplied AndroidBuildConfigWrapper through the BuildConfigWrapper
     * interface that the two flag providers above consume.
     */
    @ApplicationScope
    @Provides
    fun provideBuildConfigWrapper(buildConfigWrapper: AndroidBuildConfigWrapper): BuildConfigWrapper {
        return buildConfigWrapper
    }

    /**
     * The type name is used as a value, so every injection receives that one object.
     */
    @Provides
    fun provideSliderOpenedNotifier(): SliderOpenedNotifier = SliderOpenedNotifier

    /**
     * Unscoped, so each injection point gets its own SessionRefresherServiceBinderImpl.
     */
    @Provides
    fun provideSessionRefreshesServiceBinder(): SessionRefresherServiceBinder = SessionRefresherServiceBinderImpl()

    /**
     * The application itself serves as the AppRestarter.
     */
    @Provides
    fun provideAppRestarter(): AppRestarter = applicationContext

    /**
     * Wraps the process-wide instance returned by Picasso.get(); the wrapper is created once and
     * shared.
     */
    @ApplicationScope
    @Provides
    fun provideImageLoader(): ImageLoader = PicassoImageLoader(Picasso.get())

    /**
     * Unscoped: selectFactory() runs on every injection, so consumers may receive different
     * factories if the provider's choice changes between requests.
     */
    @Provides
    fun provideDealingFacadeFactory(dealingFacadeFactoryProvider: DealingFacadeFactoryProvider): DealingFacadeFactory =
        dealingFacadeFactoryProvider.selectFactory()

    /**
     * Created once; it streams through the shared RxStreamerClient and logs with the
     * DealingLogger-qualified logger.
     */
    @ApplicationScope
    @Provides
    fun provideInstrumentsFacade(
        rxStreamerClient: RxStreamerClient,
        @DealingLogger logger: CoreSdkLogger
    ): InstrumentsFacade = InstrumentsFacadeImpl(rxStreamerClient, logger)

    /**
     * Unscoped, so each injection gets a new resolver. BindsModule exposes this type as the
     * StringResolver interface.
     */
    @Provides
    fun provideResourceStringResolver(resources: Resources) = ResourceStringResolver(resources)
}
