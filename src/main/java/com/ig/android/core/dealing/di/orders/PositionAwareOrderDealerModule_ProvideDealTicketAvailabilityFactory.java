/*
 * Provides the deal ticket availability Observable when dealing is position aware. Unlike the
 * plain order version, the module receives an AggregatedPositionDealer rather than an order
 * dealer, so availability is derived from that dealer.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PositionAwareOrderDealerModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
  private final PositionAwareOrderDealerModule module;

  /**
   * Resolved at every get(), before the module method runs.
   */
  private final Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider;

  public PositionAwareOrderDealerModule_ProvideDealTicketAvailabilityFactory(
      PositionAwareOrderDealerModule module,
      Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
    this.module = module;
    this.aggregatedPositionDealerProvider = aggregatedPositionDealerProvider;
  }

  @Override
  public Observable<DealAvailabilityType> get() {
    // The aggregated dealer is looked up first, then handed with the module to the static helper
    // that performs the null check.
    return provideDealTicketAvailability(module, aggregatedPositionDealerProvider.get());
  }

  public static Observable<DealAvailabilityType> provideDealTicketAvailability(
      PositionAwareOrderDealerModule instance,
      AggregatedPositionDealer aggregatedPositionDealer) {
    // Null is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDealTicketAvailability(aggregatedPositionDealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
