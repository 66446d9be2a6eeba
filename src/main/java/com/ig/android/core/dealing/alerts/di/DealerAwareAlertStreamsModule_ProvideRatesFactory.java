/*
 * Supplies the Flowable of Rates that DealerAwareAlertStreamsModule derives from
 * MarketDealerStreams. create() or the constructor stores the module and a streams provider. Each
 * get() then resolves MarketDealerStreams from that provider, passes it to provideRates and
 * null-checks the Flowable that comes back.
 */
package com.ig.android.core.dealing.alerts.di;

import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

/**
 * The wildcard in Flowable<? extends Rates> lets the module return a stream of any Rates subtype
 * without a cast, so injection points work with it as Rates.
 */
public final class DealerAwareAlertStreamsModule_ProvideRatesFactory implements Factory <Flowable<? extends Rates>> {
    private final DealerAwareAlertStreamsModule module;
    private final Provider<MarketDealerStreams> streamsProvider;

    public DealerAwareAlertStreamsModule_ProvideRatesFactory(DealerAwareAlertStreamsModule module,
            Provider<MarketDealerStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    public static DealerAwareAlertStreamsModule_ProvideRatesFactory create(DealerAwareAlertStreamsModule module,
            Provider<MarketDealerStreams> streamsProvider) {
        return new DealerAwareAlertStreamsModule_ProvideRatesFactory(module, streamsProvider);
    }

    public static Flowable<? extends Rates> provideRates(DealerAwareAlertStreamsModule instance, MarketDealerStreams streams) {
        return Preconditions.checkNotNull(instance.provideRates(streams), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Flowable<? extends Rates> get() {
        return provideRates(this.module, this.streamsProvider.get());
    }
}
