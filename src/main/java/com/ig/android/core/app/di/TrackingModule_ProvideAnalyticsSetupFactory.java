/*
 * Supplies an AnalyticsSetup to Dagger by taking one instance from each of four tracker-setup
 * providers and passing them to TrackingModule.provideAnalyticsSetup. The constructor and create()
 * only store the module and providers. Nothing is resolved until get() runs. get() resolves the
 * providers in a fixed order (AppDynamics, Swrve, AppsFlyer, Newt) and delegates to the static
 * provideAnalyticsSetup, which rejects a null result.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.analytics.AnalyticsSetup;
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsSetup;
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerSetup;
import com.ig.android.core.analytics.trackers.newt.NewtSetup;
import com.ig.android.core.analytics.trackers.swrve.SwrveSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideAnalyticsSetupFactory implements Factory<AnalyticsSetup> {
    /**
     * Module whose provideAnalyticsSetup combines the four setups; every get() call goes through
     * this same instance.
     */
    private final TrackingModule module;

    private final Provider<AppDynamicsSetup> appDynamicsSetupProvider;

    private final Provider<SwrveSetup> swrveSetupProvider;

    private final Provider<AppsFlyerSetup> appsFlyerSetupProvider;

    private final Provider<NewtSetup> newtSetupProvider;

    public TrackingModule_ProvideAnalyticsSetupFactory(TrackingModule module,
            Provider<AppDynamicsSetup> appDynamicsSetupProvider,
            Provider<SwrveSetup> swrveSetupProvider,
            Provider<AppsFlyerSetup> appsFlyerSetupProvider,
            Provider<NewtSetup> newtSetupProvider) {
        this.module = module;

        this.appDynamicsSetupProvider = appDynamicsSetupProvider;

        this.swrveSetupProvider = swrveSetupProvider;

        this.appsFlyerSetupProvider = appsFlyerSetupProvider;

        this.newtSetupProvider = newtSetupProvider;
    }

    @Override public AnalyticsSetup get() {
        // Each get() calls get() on all four providers. Whether a setup object is new or reused
        // depends on that provider's binding, not on this factory.
        return provideAnalyticsSetup(module, appDynamicsSetupProvider.get(), swrveSetupProvider.get(), appsFlyerSetupProvider.get(), newtSetupProvider.get());
    }

    public static AnalyticsSetup provideAnalyticsSetup(TrackingModule instance,
            AppDynamicsSetup appDynamicsSetup, SwrveSetup swrveSetup,
            AppsFlyerSetup appsFlyerSetup, NewtSetup newtSetup) {
        AnalyticsSetup analyticsSetup = instance.provideAnalyticsSetup(appDynamicsSetup, swrveSetup, appsFlyerSetup, newtSetup);
        // A null from the module method fails here with a NullPointerException carrying this
        // message, instead of putting null into the graph.
        return Preconditions.checkNotNull(analyticsSetup, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static way to build the factory, the same as calling the constructor. It resolves no
     * dependencies.
     */
    public static TrackingModule_ProvideAnalyticsSetupFactory create(TrackingModule module,
            Provider<AppDynamicsSetup> appDynamicsSetupProvider,
            Provider<SwrveSetup> swrveSetupProvider,
            Provider<AppsFlyerSetup> appsFlyerSetupProvider,
            Provider<NewtSetup> newtSetupProvider) {
        return new TrackingModule_ProvideAnalyticsSetupFactory(module, appDynamicsSetupProvider, swrveSetupProvider, appsFlyerSetupProvider, newtSetupProvider);
    }
}
