/*
 * Turns an MtfOrderDealer into the MtfMarketDealer binding: get() pulls the dealer from its
 * provider and the module's provideMtfMarketDealer maps it, with a null result rejected by
 * checkNotNull.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.trade.orders.MtfMarketDealer;
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfOrderDealerModule_ProvideMtfMarketDealerFactory implements Factory<MtfMarketDealer> {
  private final MtfOrderDealerModule module;

  /**
   * Supplies the dealer that the module converts; its get() runs once per call to this factory's
   * get().
   */
  private final Provider<MtfOrderDealer> dealerProvider;

  public MtfOrderDealerModule_ProvideMtfMarketDealerFactory(MtfOrderDealerModule module,
      Provider<MtfOrderDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public MtfMarketDealer get() {
    return provideMtfMarketDealer(module, dealerProvider.get());
  }

  public static MtfMarketDealer provideMtfMarketDealer(MtfOrderDealerModule instance,
      MtfOrderDealer dealer) {
    return Preconditions.checkNotNull(instance.provideMtfMarketDealer(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
