/*
 * Supplies the Observable<DealAvailabilityType> from
 * MarketDealerStreamModule.provideDealTicketAvailability, needing only the module. It has no
 * static create method.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.di.DealAvailabilityType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class MarketDealerStreamModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
  private final MarketDealerStreamModule module;

  public MarketDealerStreamModule_ProvideDealTicketAvailabilityFactory(
      MarketDealerStreamModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException with the message when the module returns null.
   */
  public static Observable<DealAvailabilityType> provideDealTicketAvailability(
      MarketDealerStreamModule instance) {
    return Preconditions.checkNotNull(instance.provideDealTicketAvailability(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<DealAvailabilityType> get() {
    // Each call asks the module again, and nothing is cached.
    return provideDealTicketAvailability(module);
  }
}
