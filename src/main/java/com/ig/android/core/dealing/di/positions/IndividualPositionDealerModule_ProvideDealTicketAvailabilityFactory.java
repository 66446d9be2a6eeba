/*
 * Supplies an Observable of DealAvailabilityType for the individual-position setup by passing a
 * PositionDealer to IndividualPositionDealerModule.provideDealTicketAvailability. The
 * PositionDealer provider is resolved only when get() runs, and again on every call, since the
 * factory keeps no result.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.android.core.dealing.trade.positions.PositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class IndividualPositionDealerModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
    private final IndividualPositionDealerModule module;

    private final Provider<PositionDealer> positionDealerProvider;

    public IndividualPositionDealerModule_ProvideDealTicketAvailabilityFactory(IndividualPositionDealerModule module, Provider<PositionDealer> positionDealerProvider) {
        this.module = module;
        this.positionDealerProvider = positionDealerProvider;
    }

    /**
     * A null Observable from the module fails here with a NullPointerException and the message
     * given; a non-null one is returned as is.
     */
    public static Observable<DealAvailabilityType> provideDealTicketAvailability(IndividualPositionDealerModule instance, PositionDealer positionDealer) {
        Observable<DealAvailabilityType> availability = instance.provideDealTicketAvailability(positionDealer);
        Preconditions.checkNotNull(availability, "Cannot return null from a non-@Nullable @Provides method");
        return availability;
    }

    @Override public Observable<DealAvailabilityType> get() {
        return provideDealTicketAvailability(module, positionDealerProvider.get());
    }
}
