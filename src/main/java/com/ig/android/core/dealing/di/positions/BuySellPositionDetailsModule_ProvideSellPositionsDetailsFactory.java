/*
 * Supplies the sell-side stream of PositionDetails.Otc.Aggregated by handing an
 * AggregatedPositionDealer to BuySellPositionDetailsModule.provideSellPositionsDetails. It mirrors
 * the buy factory in input and result type, calling provideSellPositionsDetails where that one
 * calls provideBuyPositionsDetails, so a change to one side's wiring does not carry over to the
 * other. The dealer provider is asked only inside get(), once per call.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class BuySellPositionDetailsModule_ProvideSellPositionsDetailsFactory implements Factory<Flowable<PositionDetails.Otc.Aggregated>> {
    private final BuySellPositionDetailsModule module;

    private final Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider;

    public BuySellPositionDetailsModule_ProvideSellPositionsDetailsFactory(BuySellPositionDetailsModule module, Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
        this.module = module;
        this.aggregatedPositionDealerProvider = aggregatedPositionDealerProvider;
    }

    public static BuySellPositionDetailsModule_ProvideSellPositionsDetailsFactory create(BuySellPositionDetailsModule module, Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
        return new BuySellPositionDetailsModule_ProvideSellPositionsDetailsFactory(module, aggregatedPositionDealerProvider);
    }

    /**
     * Lets code that already holds the module and dealer skip the factory. Both paths reject a
     * null result from the module with a NullPointerException carrying the message below.
     */
    public static Flowable<PositionDetails.Otc.Aggregated> provideSellPositionsDetails(BuySellPositionDetailsModule instance, AggregatedPositionDealer aggregatedPositionDealer) {
        Flowable<PositionDetails.Otc.Aggregated> sellPositionsDetails = instance.provideSellPositionsDetails(aggregatedPositionDealer);
        Preconditions.checkNotNull(sellPositionsDetails, "Cannot return null from a non-@Nullable @Provides method");
        return sellPositionsDetails;
    }

    @Override public Flowable<PositionDetails.Otc.Aggregated> get() {
        return provideSellPositionsDetails(module, aggregatedPositionDealerProvider.get());
    }
}
