/*
 * Produces DelayedMarketInfoPresenter objects: get takes a MarketDealerStreams and a
 * MarketStatusAvailability from their providers and passes both to newInstance, which calls the
 * constructor.
 */
package com.ig.android.core.dealing.widget;

import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelayedMarketInfoPresenter_Factory implements Factory<DelayedMarketInfoPresenter> {
    private final Provider<MarketDealerStreams> streams;
    private final Provider<MarketStatusAvailability> availability;

    public DelayedMarketInfoPresenter_Factory(Provider<MarketDealerStreams> streams,
            Provider<MarketStatusAvailability> availability) {
        this.streams = streams;
        this.availability = availability;
    }

    @Override
    public DelayedMarketInfoPresenter get() {
        // Streams are fetched before availability because Java evaluates arguments left to right;
        // each call constructs a new presenter.
        return newInstance(streams.get(), availability.get());
    }

    public static DelayedMarketInfoPresenter newInstance(MarketDealerStreams streams, MarketStatusAvailability availability) {
        return new DelayedMarketInfoPresenter(streams, availability);
    }
}
