/*
 * Provides MarketStatusAvailability for the create-order ticket. get() fetches an
 * OrderMarketStatusAvailability and passes it to
 * CommonCreateOrderTicketModule.provideMarketStatusAvailability, returning the result under the
 * general interface. It mirrors the close-position factory, but takes the order-specific
 * availability type as input.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.OrderMarketStatusAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreateOrderTicketModule_ProvideMarketStatusAvailabilityFactory implements Factory<MarketStatusAvailability> {
    private final CommonCreateOrderTicketModule module;

    /**
     * Supplies the order-specific availability object that the module method receives.
     */
    private final Provider<OrderMarketStatusAvailability> availabilityProvider;

    public CommonCreateOrderTicketModule_ProvideMarketStatusAvailabilityFactory(CommonCreateOrderTicketModule module,
                                                                                Provider<OrderMarketStatusAvailability> availabilityProvider) {
        this.module = module;
        this.availabilityProvider = availabilityProvider;
    }

    @Override
    public MarketStatusAvailability get() {
        // The provider is consulted on every get(), so this factory keeps no availability instance
        // of its own.
        return provideMarketStatusAvailability(module, availabilityProvider.get());
    }

    public static MarketStatusAvailability provideMarketStatusAvailability(CommonCreateOrderTicketModule instance,
                                                                           OrderMarketStatusAvailability availability) {
        // Null from the module is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideMarketStatusAvailability(availability),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
