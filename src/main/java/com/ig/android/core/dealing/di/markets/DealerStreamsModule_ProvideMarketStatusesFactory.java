/*
 * Provides the Flowable<MarketStatus> that DealerStreamsModule.provideMarketStatuses derives from
 * a MarketDealerStreams. The streams object is pulled from its provider inside get. It is then
 * handed through the static helper, which null-checks the module's return.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.instruments.data.MarketStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class DealerStreamsModule_ProvideMarketStatusesFactory implements Factory<Flowable<MarketStatus>> {
  private final DealerStreamsModule module;

  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  public DealerStreamsModule_ProvideMarketStatusesFactory(DealerStreamsModule module,
      Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    this.module = module;
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
  }

  /**
   * Stores the module and provider only, and nothing is resolved until get.
   */
  public static DealerStreamsModule_ProvideMarketStatusesFactory create(DealerStreamsModule module,
      Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    return new DealerStreamsModule_ProvideMarketStatusesFactory(module, marketDealerStreamsProvider);
  }

  /**
   * Throws NullPointerException with the message if the module returns null.
   */
  public static Flowable<MarketStatus> provideMarketStatuses(DealerStreamsModule instance,
      MarketDealerStreams marketDealerStreams) {
    return Preconditions.checkNotNull(instance.provideMarketStatuses(marketDealerStreams), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Flowable<MarketStatus> get() {
    // The provider is dereferenced on each call, and the Flowable is not retained.
    return provideMarketStatuses(module, marketDealerStreamsProvider.get());
  }
}
