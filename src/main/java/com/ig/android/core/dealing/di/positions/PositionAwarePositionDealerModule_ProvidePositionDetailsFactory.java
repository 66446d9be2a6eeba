/*
 * Supplies a Flowable of some PositionDetails subtype in the position-aware setup by handing a
 * PositionDealer to PositionAwarePositionDealerModule.providePositionDetails. Consumers of the
 * wildcard type can read its items only as PositionDetails. The dealer is fetched from its
 * provider inside get(), once per call, and never at construction.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.trade.positions.PositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class PositionAwarePositionDealerModule_ProvidePositionDetailsFactory implements Factory<Flowable<? extends PositionDetails>> {
    private final PositionAwarePositionDealerModule module;

    private final Provider<PositionDealer> positionDealerProvider;

    public PositionAwarePositionDealerModule_ProvidePositionDetailsFactory(PositionAwarePositionDealerModule module, Provider<PositionDealer> positionDealerProvider) {
        this.module = module;
        this.positionDealerProvider = positionDealerProvider;
    }

    public static PositionAwarePositionDealerModule_ProvidePositionDetailsFactory create(PositionAwarePositionDealerModule module, Provider<PositionDealer> positionDealerProvider) {
        return new PositionAwarePositionDealerModule_ProvidePositionDetailsFactory(module, positionDealerProvider);
    }

    /**
     * Both get() and direct callers pass through this method, so a null Flowable from the module
     * always raises a NullPointerException with the message below.
     */
    public static Flowable<? extends PositionDetails> providePositionDetails(PositionAwarePositionDealerModule instance, PositionDealer positionDealer) {
        Flowable<? extends PositionDetails> positionDetails = instance.providePositionDetails(positionDealer);
        Preconditions.checkNotNull(positionDetails, "Cannot return null from a non-@Nullable @Provides method");
        return positionDetails;
    }

    @Override public Flowable<? extends PositionDetails> get() {
        return providePositionDetails(module, positionDealerProvider.get());
    }
}
