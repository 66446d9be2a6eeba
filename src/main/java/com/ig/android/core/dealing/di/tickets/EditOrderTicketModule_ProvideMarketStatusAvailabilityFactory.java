/*
 * Exposes an OrderMarketStatusAvailability through the MarketStatusAvailability type by passing it
 * to the edit-order module. get() resolves the order-specific value from its provider, then the
 * static method calls the module and throws NullPointerException if it returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.OrderMarketStatusAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditOrderTicketModule_ProvideMarketStatusAvailabilityFactory implements Factory<MarketStatusAvailability> {
  private final EditOrderTicketModule module;

  private final Provider<OrderMarketStatusAvailability> availabilityProvider;

  public EditOrderTicketModule_ProvideMarketStatusAvailabilityFactory(EditOrderTicketModule module,
      Provider<OrderMarketStatusAvailability> availabilityProvider) {
    this.module = module;
    this.availabilityProvider = availabilityProvider;
  }

  /**
   * Static form that accepts an already-resolved OrderMarketStatusAvailability, letting callers
   * bypass both the provider and the factory instance.
   */
  public static MarketStatusAvailability provideMarketStatusAvailability(
      EditOrderTicketModule module, OrderMarketStatusAvailability availability) {
    MarketStatusAvailability provided = module.provideMarketStatusAvailability(availability);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public MarketStatusAvailability get() {
    return provideMarketStatusAvailability(module, availabilityProvider.get());
  }
}
