/*
 * Provides an Observable<DealAvailabilityType> for position-aware markets, derived by
 * PositionAwareMarketModule from an AggregatedPositionDealer. It binds the same type as the
 * MtfMarketDealerModule factory of the same name, but unlike that one it needs a dealer as input.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PositionAwareMarketModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
  private final PositionAwareMarketModule module;

  private final Provider<AggregatedPositionDealer> dealerProvider;

  public PositionAwareMarketModule_ProvideDealTicketAvailabilityFactory(
      PositionAwareMarketModule module,
      Provider<AggregatedPositionDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public Observable<DealAvailabilityType> get() {
    // The dealer is resolved from its provider before the module is called, once per get().
    return provideDealTicketAvailability(module, dealerProvider.get());
  }

  /** Proxies {@link PositionAwareMarketModule#provideDealTicketAvailability(AggregatedPositionDealer)}. */
  public static Observable<DealAvailabilityType> provideDealTicketAvailability(
      PositionAwareMarketModule instance,
      AggregatedPositionDealer dealer) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDealTicketAvailability(dealer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
