/*
 * Builds the quick-close deal ticket for aggregated positions. get() asks the dealer provider for
 * an AggregatedPositionDealer and passes it to the module's provideClosePositionTicket, and the
 * ticket is returned only if it is non-null. The static method holds the real work, so callers
 * that already have a dealer can skip the provider.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.TicketStreams;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AggregatedQuickClosePositionModule_ProvideClosePositionTicketFactory implements Factory<DealTicket<QuickClosePositionModel, TicketStreams>> {
    private final AggregatedQuickClosePositionModule module;

    private final Provider<AggregatedPositionDealer> dealerProvider;

    public AggregatedQuickClosePositionModule_ProvideClosePositionTicketFactory(AggregatedQuickClosePositionModule module, Provider<AggregatedPositionDealer> dealerProvider) {
        this.module = module;
        this.dealerProvider = dealerProvider;
    }

    @Override
    public DealTicket<QuickClosePositionModel, TicketStreams> get() {
        // The dealer is resolved before the module method runs, so a failure in the dealer's
        // provider surfaces here rather than inside the module.
        return provideClosePositionTicket(module, dealerProvider.get());
    }

    public static DealTicket<QuickClosePositionModel, TicketStreams> provideClosePositionTicket(AggregatedQuickClosePositionModule instance, AggregatedPositionDealer dealer) {
        // If the module returns a null ticket, this throws NullPointerException with the message
        // below rather than letting null into the graph.
        return Preconditions.checkNotNull(
                instance.provideClosePositionTicket(dealer), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
