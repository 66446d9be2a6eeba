/*
 * Provides the create-order ticket from CreateOrderModule. Each get() fetches a MarketDealer from
 * its provider and passes it with the stored module to the static provideCreateOrderTicket. That
 * method returns the module's DealTicket<CreateOrderModel, CreateOrderStreams> and fails on null.
 * The dealer is requested again on every get().
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.CreateOrderStreams;
import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel;
import com.ig.android.core.dealing.trade.positions.MarketDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateOrderModule_ProvideCreateOrderTicketFactory implements Factory<DealTicket<CreateOrderModel, CreateOrderStreams>> {
  private final CreateOrderModule module;

  private final Provider<MarketDealer> dealerProvider;

  public CreateOrderModule_ProvideCreateOrderTicketFactory(CreateOrderModule module,
      Provider<MarketDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  /**
   * Builds the same object as the constructor, for wiring code that prefers a static factory.
   */
  public static CreateOrderModule_ProvideCreateOrderTicketFactory create(CreateOrderModule module,
      Provider<MarketDealer> dealerProvider) {
    return new CreateOrderModule_ProvideCreateOrderTicketFactory(module, dealerProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so no null ticket
   * escapes.
   */
  public static DealTicket<CreateOrderModel, CreateOrderStreams> provideCreateOrderTicket(
      CreateOrderModule instance, MarketDealer dealer) {
    return Preconditions.checkNotNull(instance.provideCreateOrderTicket(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DealTicket<CreateOrderModel, CreateOrderStreams> get() {
    return provideCreateOrderTicket(module, dealerProvider.get());
  }
}
