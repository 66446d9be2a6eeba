/*
 * Supplies a MarketStatusAvailability to Dagger. Each get() call asks the provider for a
 * PositionMarketStatusAvailability and passes it through
 * EditPositionTicketModule.provideMarketStatusAvailability. A null result from the module becomes
 * a NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.PositionMarketStatusAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPositionTicketModule_ProvideMarketStatusAvailabilityFactory
    implements Factory<MarketStatusAvailability> {
  private final EditPositionTicketModule module;

  /**
   * This is resolved inside get(), not at construction, so the availability is only requested from
   * the graph when one is needed.
   */
  private final Provider<PositionMarketStatusAvailability> availabilityProvider;

  public EditPositionTicketModule_ProvideMarketStatusAvailabilityFactory(
      EditPositionTicketModule module,
      Provider<PositionMarketStatusAvailability> availabilityProvider) {
    this.module = module;
    this.availabilityProvider = availabilityProvider;
  }

  @Override
  public MarketStatusAvailability get() {
    return provideMarketStatusAvailability(module, availabilityProvider.get());
  }

  /**
   * This method is static so callers that already hold the module and the availability can skip
   * the provider, while the null check still applies.
   */
  public static MarketStatusAvailability provideMarketStatusAvailability(
      EditPositionTicketModule instance, PositionMarketStatusAvailability availability) {
    return Preconditions.checkNotNull(
        instance.provideMarketStatusAvailability(availability),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
