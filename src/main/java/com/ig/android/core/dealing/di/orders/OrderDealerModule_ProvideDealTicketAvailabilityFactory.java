/*
 * Provides the deal ticket availability Observable for plain orders: get() resolves an OrderDealer
 * and the module's provideDealTicketAvailability turns it into an Observable of
 * DealAvailabilityType.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.android.core.dealing.trade.orders.OrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class OrderDealerModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
  private final OrderDealerModule module;

  /**
   * Read on every get(), so the availability stream is built from the dealer the provider returns
   * at that call.
   */
  private final Provider<OrderDealer> dealerProvider;

  public OrderDealerModule_ProvideDealTicketAvailabilityFactory(OrderDealerModule module,
      Provider<OrderDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public Observable<DealAvailabilityType> get() {
    return provideDealTicketAvailability(module, dealerProvider.get());
  }

  public static Observable<DealAvailabilityType> provideDealTicketAvailability(
      OrderDealerModule instance, OrderDealer dealer) {
    // A null Observable is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideDealTicketAvailability(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
