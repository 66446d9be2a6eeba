/*
 * Supplies a MarketStatusAvailability by passing a PositionMarketStatusAvailability through the
 * module's provideMarketStatusAvailability method. get() resolves the
 * PositionMarketStatusAvailability from its provider each time and hands it to the static helper.
 * The helper calls the module and throws a NullPointerException if the module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.PositionMarketStatusAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideMarketStatusAvailabilityFactory
        implements Factory<MarketStatusAvailability> {
    private final CommonCreatePositionTicketModule module;

    /**
     * Source of the argument handed to the module; it is read on each get() call, not at
     * construction.
     */
    private final Provider<PositionMarketStatusAvailability> availabilityProvider;

    public CommonCreatePositionTicketModule_ProvideMarketStatusAvailabilityFactory(
            CommonCreatePositionTicketModule module,
            Provider<PositionMarketStatusAvailability> availabilityProvider) {
        this.module = module;
        this.availabilityProvider = availabilityProvider;
    }

    @Override
    public MarketStatusAvailability get() {
        return provideMarketStatusAvailability(module, availabilityProvider.get());
    }

    public static MarketStatusAvailability provideMarketStatusAvailability(
            CommonCreatePositionTicketModule module,
            PositionMarketStatusAvailability availability) {
        MarketStatusAvailability result = module.provideMarketStatusAvailability(availability);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
