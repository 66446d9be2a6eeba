/*
 * Supplies a DealClientStatsApi to Dagger. get() fetches a ServiceFactory from its provider and
 * hands it to TrackingModule.provideClientAuditStatsApi, and the static method of the same name
 * rejects a null result.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.tracking.trackers.DealClientStatsApi;
import com.ig.android.core.commons.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideClientAuditStatsApiFactory implements Factory<DealClientStatsApi> {
    private final TrackingModule module;

    private final Provider<ServiceFactory> serviceFactoryProvider;

    public TrackingModule_ProvideClientAuditStatsApiFactory(TrackingModule module,
            Provider<ServiceFactory> serviceFactoryProvider) {
        this.module = module;

        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    @Override public DealClientStatsApi get() {
        // The ServiceFactory is requested again on every get(). This factory keeps no API or
        // ServiceFactory instance between calls.
        return provideClientAuditStatsApi(module, serviceFactoryProvider.get());
    }

    public static DealClientStatsApi provideClientAuditStatsApi(TrackingModule instance,
            ServiceFactory serviceFactory) {
        DealClientStatsApi dealClientStatsApi = instance.provideClientAuditStatsApi(serviceFactory);
        // A null from the module raises a NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(dealClientStatsApi, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TrackingModule_ProvideClientAuditStatsApiFactory create(TrackingModule module,
            Provider<ServiceFactory> serviceFactoryProvider) {
        // Only stores the module and provider, the same as the constructor.
        return new TrackingModule_ProvideClientAuditStatsApiFactory(module, serviceFactoryProvider);
    }
}
