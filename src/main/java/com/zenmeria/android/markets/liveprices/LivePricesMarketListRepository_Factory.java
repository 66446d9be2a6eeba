/*
 * Creates LivePricesMarketListRepository objects for Dagger from a LivePricesMarketListApi and a
 * LivePricesListItemResponseMapper. Both providers are read on every get call, api first, and the
 * results go through newInstance to the repository constructor in that order. create and the
 * public constructor build the same kind of factory from the same two providers.
 */
package com.zenmeria.android.markets.liveprices;

import com.zenmeria.android.markets.network.mappers.LivePricesListItemResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePricesMarketListRepository_Factory implements Factory<LivePricesMarketListRepository> {
    private final Provider<LivePricesMarketListApi> apiProvider;

    private final Provider<LivePricesListItemResponseMapper> mapperProvider;

    public LivePricesMarketListRepository_Factory(Provider<LivePricesMarketListApi> apiProvider,
                                                  Provider<LivePricesListItemResponseMapper> mapperProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public LivePricesMarketListRepository get() {
        // Each call yields a new repository. The api and mapper are shared between repositories
        // only if their providers return the same objects.
        return newInstance(apiProvider.get(), mapperProvider.get());
    }

    public static LivePricesMarketListRepository_Factory create(Provider<LivePricesMarketListApi> apiProvider,
                                                                Provider<LivePricesListItemResponseMapper> mapperProvider) {
        return new LivePricesMarketListRepository_Factory(apiProvider, mapperProvider);
    }

    public static LivePricesMarketListRepository newInstance(LivePricesMarketListApi api,
                                                             LivePricesListItemResponseMapper mapper) {
        return new LivePricesMarketListRepository(api, mapper);
    }
}
