/*
 * Supplies a Flowable of some PositionDetails subtype by handing the AggregatedPositionDealer to
 * AggregatedPositionDealerModule.providePositionDetails. The wildcard type lets the module return
 * a stream of any PositionDetails subclass, while consumers can read its items only as
 * PositionDetails. The dealer is fetched from its provider on each get(), not at construction.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class AggregatedPositionDealerModule_ProvidePositionDetailsFactory implements Factory<Flowable<? extends PositionDetails>> {
    private final AggregatedPositionDealerModule module;

    private final Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider;

    public AggregatedPositionDealerModule_ProvidePositionDetailsFactory(AggregatedPositionDealerModule module, Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
        this.module = module;
        this.aggregatedPositionDealerProvider = aggregatedPositionDealerProvider;
    }

    public static AggregatedPositionDealerModule_ProvidePositionDetailsFactory create(AggregatedPositionDealerModule module, Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
        return new AggregatedPositionDealerModule_ProvidePositionDetailsFactory(module, aggregatedPositionDealerProvider);
    }

    /**
     * Shared by get() and by direct callers, so both paths keep the same rule: a null Flowable
     * from the module is rejected with a NullPointerException, and anything else is returned
     * unchanged.
     */
    public static Flowable<? extends PositionDetails> providePositionDetails(AggregatedPositionDealerModule instance, AggregatedPositionDealer aggregatedPositionDealer) {
        Flowable<? extends PositionDetails> positionDetails = instance.providePositionDetails(aggregatedPositionDealer);
        Preconditions.checkNotNull(positionDetails, "Cannot return null from a non-@Nullable @Provides method");
        return positionDetails;
    }

    @Override public Flowable<? extends PositionDetails> get() {
        return providePositionDetails(module, aggregatedPositionDealerProvider.get());
    }
}
