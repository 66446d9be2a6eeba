/*
 * Provides an Observable<DealAvailabilityType> from MtfMarketDealerModule. The module method takes
 * no arguments, so the factory holds only the module and needs no other provider.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.di.DealAvailabilityType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class MtfMarketDealerModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
  private final MtfMarketDealerModule module;

  public MtfMarketDealerModule_ProvideDealTicketAvailabilityFactory(MtfMarketDealerModule module) {
    this.module = module;
  }

  @Override
  public Observable<DealAvailabilityType> get() {
    return provideDealTicketAvailability(module);
  }

  /** Proxies {@link MtfMarketDealerModule#provideDealTicketAvailability()}. */
  public static Observable<DealAvailabilityType> provideDealTicketAvailability(MtfMarketDealerModule instance) {
    // Each get() calls the module again, and a null return throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideDealTicketAvailability(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
