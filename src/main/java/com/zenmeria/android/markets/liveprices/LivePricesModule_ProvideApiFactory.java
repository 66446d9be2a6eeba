/*
 * Supplies LivePricesMarketListApi to Dagger from the provideApi method of a fixed
 * LivePricesModule. That method gets a ServiceFactory resolved from its provider whenever get
 * runs. The static provideApi makes the call and the null check, so get only resolves the service
 * factory first and then delegates.
 */
package com.zenmeria.android.markets.liveprices;

import com.ig.android.core.commons.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivePricesModule_ProvideApiFactory implements Factory<LivePricesMarketListApi> {
    private final LivePricesModule module;

    private final Provider<ServiceFactory> serviceFactoryProvider;

    public LivePricesModule_ProvideApiFactory(LivePricesModule module,
                                              Provider<ServiceFactory> serviceFactoryProvider) {
        this.module = module;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    @Override
    public LivePricesMarketListApi get() {
        return provideApi(module, serviceFactoryProvider.get());
    }

    /**
     * The module method's result passes through Preconditions.checkNotNull. A null return becomes
     * a NullPointerException with the message below rather than a null API reaching callers.
     */
    public static LivePricesMarketListApi provideApi(LivePricesModule module,
                                                     ServiceFactory serviceFactory) {
        return Preconditions.checkNotNull(
                module.provideApi(serviceFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LivePricesModule_ProvideApiFactory create(LivePricesModule module,
                                                            Provider<ServiceFactory> serviceFactoryProvider) {
        return new LivePricesModule_ProvideApiFactory(module, serviceFactoryProvider);
    }
}
