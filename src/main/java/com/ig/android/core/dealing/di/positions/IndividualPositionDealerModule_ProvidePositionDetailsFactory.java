/*
 * Supplies a Flowable of some PositionDetails subtype for the individual-position setup by passing
 * the PositionDealer to IndividualPositionDealerModule.providePositionDetails. The PositionDealer
 * is fetched from its provider on every get(), and because the result type is a wildcard,
 * consumers read its items only as PositionDetails.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.trade.positions.PositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class IndividualPositionDealerModule_ProvidePositionDetailsFactory implements Factory<Flowable<? extends PositionDetails>> {
    private final IndividualPositionDealerModule module;

    private final Provider<PositionDealer> positionDealerProvider;

    public IndividualPositionDealerModule_ProvidePositionDetailsFactory(IndividualPositionDealerModule module, Provider<PositionDealer> positionDealerProvider) {
        this.module = module;
        this.positionDealerProvider = positionDealerProvider;
    }

    public static IndividualPositionDealerModule_ProvidePositionDetailsFactory create(IndividualPositionDealerModule module, Provider<PositionDealer> positionDealerProvider) {
        return new IndividualPositionDealerModule_ProvidePositionDetailsFactory(module, positionDealerProvider);
    }

    /**
     * Used alike by get() and by direct callers. A null Flowable from the module raises a
     * NullPointerException with the message below, and any other value passes through unchanged.
     */
    public static Flowable<? extends PositionDetails> providePositionDetails(IndividualPositionDealerModule instance, PositionDealer positionDealer) {
        Flowable<? extends PositionDetails> positionDetails = instance.providePositionDetails(positionDealer);
        Preconditions.checkNotNull(positionDetails, "Cannot return null from a non-@Nullable @Provides method");
        return positionDetails;
    }

    @Override public Flowable<? extends PositionDetails> get() {
        return providePositionDetails(module, positionDealerProvider.get());
    }
}
