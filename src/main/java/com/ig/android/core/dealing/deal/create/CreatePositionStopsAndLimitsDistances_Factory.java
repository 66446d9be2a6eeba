/*
 * Builds CreatePositionStopsAndLimitsDistances from the market dealer streams and the deal
 * preferences storage. Both providers are resolved on each get() and passed, streams first, to the
 * constructor through newInstance.
 */
package com.ig.android.core.dealing.deal.create;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePositionStopsAndLimitsDistances_Factory
        implements Factory<CreatePositionStopsAndLimitsDistances> {
    public CreatePositionStopsAndLimitsDistances_Factory(Provider<MarketDealerStreams> streamsProvider, Provider<DealPreferencesStorage> storageProvider
    ) {
        this.streamsProvider = streamsProvider;
        this.storageProvider = storageProvider;
    }

    public static CreatePositionStopsAndLimitsDistances newInstance(
            MarketDealerStreams streams, DealPreferencesStorage storage
    ) {
        return new CreatePositionStopsAndLimitsDistances(streams, storage);
    }

    @Override
    public CreatePositionStopsAndLimitsDistances get() {
        // Each call yields a separate instance, and the two providers are read in constructor
        // order.
        return newInstance(
                streamsProvider.get(), storageProvider.get()
        );
    }

    private final Provider<MarketDealerStreams> streamsProvider;

    private final Provider<DealPreferencesStorage> storageProvider;
}
