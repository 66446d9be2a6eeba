/*
 * Exposes a PositionAwareOrderDealer as an OrderDealer: get() resolves the position aware dealer
 * and the module's provideOrderDealer returns the OrderDealer binding from it, so code asking for
 * a plain OrderDealer gets one backed by that dealer.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.trade.orders.OrderDealer;
import com.ig.android.core.dealing.trade.orders.PositionAwareOrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionAwareOrderDealerModule_ProvideOrderDealerFactory implements Factory<OrderDealer> {
  private final PositionAwareOrderDealerModule module;

  /**
   * Queried on every get(); the factory itself keeps no dealer.
   */
  private final Provider<PositionAwareOrderDealer> dealerProvider;

  public PositionAwareOrderDealerModule_ProvideOrderDealerFactory(
      PositionAwareOrderDealerModule module,
      Provider<PositionAwareOrderDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public OrderDealer get() {
    return provideOrderDealer(module, dealerProvider.get());
  }

  public static PositionAwareOrderDealerModule_ProvideOrderDealerFactory create(
      PositionAwareOrderDealerModule module,
      Provider<PositionAwareOrderDealer> dealerProvider) {
    return new PositionAwareOrderDealerModule_ProvideOrderDealerFactory(module, dealerProvider);
  }

  public static OrderDealer provideOrderDealer(PositionAwareOrderDealerModule instance,
      PositionAwareOrderDealer dealer) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderDealer(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
