/*
 * Supplies the buy-side stream of PositionDetails.Otc.Aggregated by passing an
 * AggregatedPositionDealer to BuySellPositionDetailsModule.provideBuyPositionsDetails. Its sell
 * counterpart has the same input and output type and differs only in the module method it calls,
 * so which stream a consumer gets depends on that method alone. Nothing is resolved until get(),
 * which fetches the dealer from its provider each time.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class BuySellPositionDetailsModule_ProvideBuyPositionsDetailsFactory implements Factory<Flowable<PositionDetails.Otc.Aggregated>> {
    private final BuySellPositionDetailsModule module;

    private final Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider;

    public BuySellPositionDetailsModule_ProvideBuyPositionsDetailsFactory(BuySellPositionDetailsModule module, Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
        this.module = module;
        this.aggregatedPositionDealerProvider = aggregatedPositionDealerProvider;
    }

    public static BuySellPositionDetailsModule_ProvideBuyPositionsDetailsFactory create(BuySellPositionDetailsModule module, Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
        return new BuySellPositionDetailsModule_ProvideBuyPositionsDetailsFactory(module, aggregatedPositionDealerProvider);
    }

    /**
     * Reachable without a factory instance. A null Flowable from the module raises a
     * NullPointerException with the message below; otherwise the module's value is returned
     * unchanged.
     */
    public static Flowable<PositionDetails.Otc.Aggregated> provideBuyPositionsDetails(BuySellPositionDetailsModule instance, AggregatedPositionDealer aggregatedPositionDealer) {
        Flowable<PositionDetails.Otc.Aggregated> buyPositionsDetails = instance.provideBuyPositionsDetails(aggregatedPositionDealer);
        Preconditions.checkNotNull(buyPositionsDetails, "Cannot return null from a non-@Nullable @Provides method");
        return buyPositionsDetails;
    }

    @Override public Flowable<PositionDetails.Otc.Aggregated> get() {
        return provideBuyPositionsDetails(module, aggregatedPositionDealerProvider.get());
    }
}
