/*
 * Exposes an AggregatedPositionDealer derived from a PositionAwarePositionDealer by calling
 * PositionAwarePositionDealerModule.provideAggregatedPositionDealer. The same module also turns
 * that type into a PositionDealer, so in this setup both dealer views take one
 * PositionAwarePositionDealer input rather than an Account and facade directly. The input is
 * fetched from its provider only inside get(), once per call.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;
import com.ig.android.core.dealing.trade.positions.PositionAwarePositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionAwarePositionDealerModule_ProvideAggregatedPositionDealerFactory implements Factory<AggregatedPositionDealer> {
    private final PositionAwarePositionDealerModule module;

    private final Provider<PositionAwarePositionDealer> positionAwarePositionDealerProvider;

    public PositionAwarePositionDealerModule_ProvideAggregatedPositionDealerFactory(PositionAwarePositionDealerModule module, Provider<PositionAwarePositionDealer> positionAwarePositionDealerProvider) {
        this.module = module;
        this.positionAwarePositionDealerProvider = positionAwarePositionDealerProvider;
    }

    public static PositionAwarePositionDealerModule_ProvideAggregatedPositionDealerFactory create(PositionAwarePositionDealerModule module, Provider<PositionAwarePositionDealer> positionAwarePositionDealerProvider) {
        return new PositionAwarePositionDealerModule_ProvideAggregatedPositionDealerFactory(module, positionAwarePositionDealerProvider);
    }

    /**
     * Whatever non-null dealer the module returns is passed on unchanged; null is rejected with a
     * NullPointerException carrying the message below.
     */
    public static AggregatedPositionDealer provideAggregatedPositionDealer(PositionAwarePositionDealerModule instance, PositionAwarePositionDealer positionAwarePositionDealer) {
        AggregatedPositionDealer aggregatedDealer = instance.provideAggregatedPositionDealer(positionAwarePositionDealer);
        Preconditions.checkNotNull(aggregatedDealer, "Cannot return null from a non-@Nullable @Provides method");
        return aggregatedDealer;
    }

    @Override public AggregatedPositionDealer get() {
        return provideAggregatedPositionDealer(module, positionAwarePositionDealerProvider.get());
    }
}
