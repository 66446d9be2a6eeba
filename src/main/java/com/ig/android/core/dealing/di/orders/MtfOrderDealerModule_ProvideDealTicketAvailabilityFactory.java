/*
 * Builds the Observable of DealAvailabilityType for the MTF order ticket: get() takes an
 * MtfOrderDealer from its provider and passes it to the module's provideDealTicketAvailability,
 * rejecting a null result.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MtfOrderDealerModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
  private final MtfOrderDealerModule module;

  /**
   * Resolved on every get() call, not in the constructor, so the dealer is fetched only when
   * availability is requested.
   */
  private final Provider<MtfOrderDealer> dealerProvider;

  public MtfOrderDealerModule_ProvideDealTicketAvailabilityFactory(MtfOrderDealerModule module,
      Provider<MtfOrderDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public Observable<DealAvailabilityType> get() {
    return provideDealTicketAvailability(module, dealerProvider.get());
  }

  public static Observable<DealAvailabilityType> provideDealTicketAvailability(MtfOrderDealerModule instance,
      MtfOrderDealer dealer) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDealTicketAvailability(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
