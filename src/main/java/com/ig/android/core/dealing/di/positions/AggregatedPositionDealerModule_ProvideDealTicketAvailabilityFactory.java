/*
 * Supplies an Observable of DealAvailabilityType by passing an AggregatedPositionDealer to
 * AggregatedPositionDealerModule.provideDealTicketAvailability. The dealer arrives through a
 * provider and is fetched only inside get(), so building this factory does not build a dealer.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AggregatedPositionDealerModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
    private final AggregatedPositionDealerModule module;

    private final Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider;

    public AggregatedPositionDealerModule_ProvideDealTicketAvailabilityFactory(AggregatedPositionDealerModule module, Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
        this.module = module;
        this.aggregatedPositionDealerProvider = aggregatedPositionDealerProvider;
    }

    /**
     * Callable without a factory when the dealer is already at hand. A null Observable from the
     * module ends in a NullPointerException with the message given.
     */
    public static Observable<DealAvailabilityType> provideDealTicketAvailability(AggregatedPositionDealerModule instance, AggregatedPositionDealer aggregatedPositionDealer) {
        Observable<DealAvailabilityType> dealAvailability = instance.provideDealTicketAvailability(aggregatedPositionDealer);
        Preconditions.checkNotNull(dealAvailability, "Cannot return null from a non-@Nullable @Provides method");
        return dealAvailability;
    }

    @Override public Observable<DealAvailabilityType> get() {
        // Each call fetches the dealer again and returns whatever Observable the module hands
        // back. Subscribing to it is left to the caller.
        return provideDealTicketAvailability(module, aggregatedPositionDealerProvider.get());
    }
}
