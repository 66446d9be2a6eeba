/*
 * Provides MarketStatusAvailability for the close-position ticket. get() fetches a
 * PositionMarketStatusAvailability from its provider and passes it to
 * CommonClosePositionTicketModule.provideMarketStatusAvailability, whose result is returned under
 * the general interface. This factory holds no state beyond the module and the provider, both
 * fixed at construction.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.PositionMarketStatusAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionTicketModule_ProvideMarketStatusAvailabilityFactory implements Factory<MarketStatusAvailability> {
    private final CommonClosePositionTicketModule module;

    /**
     * Supplies the position-specific availability that the module method receives as its argument.
     */
    private final Provider<PositionMarketStatusAvailability> availabilityProvider;

    public CommonClosePositionTicketModule_ProvideMarketStatusAvailabilityFactory(CommonClosePositionTicketModule module,
                                                                                  Provider<PositionMarketStatusAvailability> availabilityProvider) {
        this.module = module;
        this.availabilityProvider = availabilityProvider;
    }

    @Override
    public MarketStatusAvailability get() {
        // Each call asks the provider again, so sharing of the availability object depends on how
        // that provider is scoped.
        return provideMarketStatusAvailability(module, availabilityProvider.get());
    }

    public static MarketStatusAvailability provideMarketStatusAvailability(CommonClosePositionTicketModule instance,
                                                                           PositionMarketStatusAvailability availability) {
        // Rejects a null result from the module with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.provideMarketStatusAvailability(availability),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
