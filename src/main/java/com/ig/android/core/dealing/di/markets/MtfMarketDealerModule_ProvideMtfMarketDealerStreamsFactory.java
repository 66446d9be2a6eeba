/*
 * Wraps an MtfMarketDealer in the MtfMarketDealerStreams that MtfMarketDealerModule builds, which
 * is the input type that the MtfDealModule factories in this package take. get() resolves the
 * dealer on each call and passes it, with the module, to the static proxy.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfMarketDealerModule_ProvideMtfMarketDealerStreamsFactory implements Factory<MtfMarketDealerStreams> {
  private final MtfMarketDealerModule module;

  /**
   * Held as a Provider rather than an instance, so no dealer is resolved until get() is first
   * called.
   */
  private final Provider<MtfMarketDealer> dealerProvider;

  public MtfMarketDealerModule_ProvideMtfMarketDealerStreamsFactory(
      MtfMarketDealerModule module,
      Provider<MtfMarketDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public MtfMarketDealerStreams get() {
    return provideMtfMarketDealerStreams(module, dealerProvider.get());
  }

  public static MtfMarketDealerModule_ProvideMtfMarketDealerStreamsFactory create(
      MtfMarketDealerModule module,
      Provider<MtfMarketDealer> dealerProvider) {
    return new MtfMarketDealerModule_ProvideMtfMarketDealerStreamsFactory(module, dealerProvider);
  }

  /** Proxies {@link MtfMarketDealerModule#provideMtfMarketDealerStreams(MtfMarketDealer)}. */
  public static MtfMarketDealerStreams provideMtfMarketDealerStreams(
      MtfMarketDealerModule instance,
      MtfMarketDealer dealer) {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideMtfMarketDealerStreams(dealer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
