/*
 * Provides MtfMarketDealerStreams derived from an MtfOrderDealer: get() resolves the dealer and
 * passes it with the stored module to the static provideMtfMarketDealerStreams, which calls the
 * module and rejects null. The static create and provide methods let callers build the factory, or
 * invoke the module with a given dealer, without first holding a factory instance.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfOrderDealerModule_ProvideMtfMarketDealerStreamsFactory implements Factory<MtfMarketDealerStreams> {
  private final MtfOrderDealerModule module;

  private final Provider<MtfOrderDealer> dealerProvider;

  public MtfOrderDealerModule_ProvideMtfMarketDealerStreamsFactory(MtfOrderDealerModule module,
      Provider<MtfOrderDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public MtfMarketDealerStreams get() {
    return provideMtfMarketDealerStreams(module, dealerProvider.get());
  }

  /**
   * Only wraps the arguments; nothing is resolved until get().
   */
  public static MtfOrderDealerModule_ProvideMtfMarketDealerStreamsFactory create(
      MtfOrderDealerModule module, Provider<MtfOrderDealer> dealerProvider) {
    return new MtfOrderDealerModule_ProvideMtfMarketDealerStreamsFactory(module, dealerProvider);
  }

  public static MtfMarketDealerStreams provideMtfMarketDealerStreams(MtfOrderDealerModule instance,
      MtfOrderDealer dealer) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMtfMarketDealerStreams(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
