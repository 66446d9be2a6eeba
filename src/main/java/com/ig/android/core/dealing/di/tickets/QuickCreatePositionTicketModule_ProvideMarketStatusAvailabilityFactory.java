/*
 * Binds the MarketStatusAvailability interface for the quick create-position ticket to a
 * PositionMarketStatusAvailability. get() fetches the concrete instance from its provider and
 * passes it through the module's provider method, and the static method null-checks the result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.PositionMarketStatusAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickCreatePositionTicketModule_ProvideMarketStatusAvailabilityFactory implements Factory<MarketStatusAvailability> {
  private final QuickCreatePositionTicketModule module;

  private final Provider<PositionMarketStatusAvailability> availabilityProvider;

  public QuickCreatePositionTicketModule_ProvideMarketStatusAvailabilityFactory(
      QuickCreatePositionTicketModule module,
      Provider<PositionMarketStatusAvailability> availabilityProvider) {
    this.module = module;
    this.availabilityProvider = availabilityProvider;
  }

  @Override
  public MarketStatusAvailability get() {
    // The provider is queried on every call, so instance sharing follows that provider's binding.
    return provideMarketStatusAvailability(module, availabilityProvider.get());
  }

  public static MarketStatusAvailability provideMarketStatusAvailability(
      QuickCreatePositionTicketModule instance,
      PositionMarketStatusAvailability availability) {
    // Calling the static method directly skips the provider but keeps the same null check and
    // message.
    return Preconditions.checkNotNull(instance.provideMarketStatusAvailability(availability), "Cannot return null from a non-@Nullable @Provides method");
  }
}
