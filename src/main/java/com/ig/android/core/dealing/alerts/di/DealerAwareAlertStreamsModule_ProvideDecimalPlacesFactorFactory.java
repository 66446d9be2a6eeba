/*
 * Supplies a Single<Integer> decimal-places factor that DealerAwareAlertStreamsModule derives from
 * MarketDealerStreams. get() fetches the streams from its provider and passes them to the static
 * provideDecimalPlacesFactor, which rejects a null Single.
 */
package com.ig.android.core.dealing.alerts.di;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class DealerAwareAlertStreamsModule_ProvideDecimalPlacesFactorFactory implements Factory <Single<Integer>> {
    private final DealerAwareAlertStreamsModule module;
    private final Provider<MarketDealerStreams> streamsProvider;

    public DealerAwareAlertStreamsModule_ProvideDecimalPlacesFactorFactory(DealerAwareAlertStreamsModule module,
            Provider<MarketDealerStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    public static Single<Integer> provideDecimalPlacesFactor(DealerAwareAlertStreamsModule instance,
            MarketDealerStreams streams) {
        // Only the Single itself is null-checked here. The Integer it later emits is not
        // inspected.
        return Preconditions.checkNotNull(instance.provideDecimalPlacesFactor(streams), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Single<Integer> get() {
        return provideDecimalPlacesFactor(this.module, this.streamsProvider.get());
    }
}
