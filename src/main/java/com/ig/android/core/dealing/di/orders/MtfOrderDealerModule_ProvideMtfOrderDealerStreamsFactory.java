/*
 * Supplies MtfOrderDealerStreams by resolving an MtfOrderDealer and passing it, with the stored
 * module, to provideMtfOrderDealerStreams. get() caches nothing, so every call yields whatever the
 * module returns for the dealer the provider gives at that moment.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.trade.MtfOrderDealerStreams;
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfOrderDealerModule_ProvideMtfOrderDealerStreamsFactory implements Factory<MtfOrderDealerStreams> {
  private final MtfOrderDealerModule module;

  /**
   * Called once per get(), after which the dealer is passed straight to the module.
   */
  private final Provider<MtfOrderDealer> dealerProvider;

  public MtfOrderDealerModule_ProvideMtfOrderDealerStreamsFactory(MtfOrderDealerModule module,
      Provider<MtfOrderDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public MtfOrderDealerStreams get() {
    return provideMtfOrderDealerStreams(module, dealerProvider.get());
  }

  public static MtfOrderDealerModule_ProvideMtfOrderDealerStreamsFactory create(
      MtfOrderDealerModule module, Provider<MtfOrderDealer> dealerProvider) {
    return new MtfOrderDealerModule_ProvideMtfOrderDealerStreamsFactory(module, dealerProvider);
  }

  public static MtfOrderDealerStreams provideMtfOrderDealerStreams(MtfOrderDealerModule instance,
      MtfOrderDealer dealer) {
    // The module must not return null; if it does, NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(instance.provideMtfOrderDealerStreams(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
