/*
 * Derives the AggregatedPositionDealer from a PositionAwareOrderDealer: get() resolves the
 * position aware dealer and the module's provideAggregatedPositionDealer builds the aggregated
 * dealer from it. The ticket availability and position details factories in this package take an
 * AggregatedPositionDealer through their providers.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.trade.orders.PositionAwareOrderDealer;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionAwareOrderDealerModule_ProvideAggregatedPositionDealerFactory implements Factory<AggregatedPositionDealer> {
  private final PositionAwareOrderDealerModule module;

  /**
   * Resolved on each get(); the factory stores no dealer of its own.
   */
  private final Provider<PositionAwareOrderDealer> dealerProvider;

  public PositionAwareOrderDealerModule_ProvideAggregatedPositionDealerFactory(PositionAwareOrderDealerModule module,
      Provider<PositionAwareOrderDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public AggregatedPositionDealer get() {
    return provideAggregatedPositionDealer(module, dealerProvider.get());
  }

  public static PositionAwareOrderDealerModule_ProvideAggregatedPositionDealerFactory create(
      PositionAwareOrderDealerModule module, Provider<PositionAwareOrderDealer> dealerProvider) {
    // Only stores the module and provider; nothing is resolved here.
    return new PositionAwareOrderDealerModule_ProvideAggregatedPositionDealerFactory(module, dealerProvider);
  }

  public static AggregatedPositionDealer provideAggregatedPositionDealer(
      PositionAwareOrderDealerModule instance, PositionAwareOrderDealer dealer) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAggregatedPositionDealer(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
