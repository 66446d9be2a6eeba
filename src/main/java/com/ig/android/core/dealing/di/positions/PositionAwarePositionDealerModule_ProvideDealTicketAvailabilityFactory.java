/*
 * Supplies an Observable of DealAvailabilityType in the position-aware setup by passing a
 * PositionDealer to PositionAwarePositionDealerModule.provideDealTicketAvailability. It asks for
 * the plain PositionDealer type, not the position-aware one, and fetches it from its provider on
 * each get().
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.android.core.dealing.trade.positions.PositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PositionAwarePositionDealerModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
    private final PositionAwarePositionDealerModule module;

    private final Provider<PositionDealer> positionDealerProvider;

    public PositionAwarePositionDealerModule_ProvideDealTicketAvailabilityFactory(PositionAwarePositionDealerModule module, Provider<PositionDealer> positionDealerProvider) {
        this.module = module;
        this.positionDealerProvider = positionDealerProvider;
    }

    /**
     * A null Observable from the module ends here in a NullPointerException with the given
     * message; otherwise it is returned unchanged.
     */
    public static Observable<DealAvailabilityType> provideDealTicketAvailability(PositionAwarePositionDealerModule instance, PositionDealer positionDealer) {
        Observable<DealAvailabilityType> availability = instance.provideDealTicketAvailability(positionDealer);
        Preconditions.checkNotNull(availability, "Cannot return null from a non-@Nullable @Provides method");
        return availability;
    }

    @Override public Observable<DealAvailabilityType> get() {
        return provideDealTicketAvailability(module, positionDealerProvider.get());
    }
}
