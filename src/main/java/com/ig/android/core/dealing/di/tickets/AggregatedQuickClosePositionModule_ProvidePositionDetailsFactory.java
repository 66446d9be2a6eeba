/*
 * Combines two Flowables of aggregated OTC position details into the single Flowable that the
 * module's providePositionDetails returns. get() resolves both streams from their providers in
 * field order and passes them by position. The two providers must therefore not be swapped when
 * wiring.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.data.PositionDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class AggregatedQuickClosePositionModule_ProvidePositionDetailsFactory implements Factory<Flowable<PositionDetails.Otc.Aggregated>> {
    private final AggregatedQuickClosePositionModule module;

    /**
     * First stream argument; its position in the call, not its name, decides which module
     * parameter it fills.
     */
    private final Provider<Flowable<PositionDetails.Otc.Aggregated>> flowableProvider;

    /**
     * Second stream argument, passed after the first to the module method.
     */
    private final Provider<Flowable<PositionDetails.Otc.Aggregated>> flowableProvider2;

    public AggregatedQuickClosePositionModule_ProvidePositionDetailsFactory(AggregatedQuickClosePositionModule module, Provider<Flowable<PositionDetails.Otc.Aggregated>> flowableProvider, Provider<Flowable<PositionDetails.Otc.Aggregated>> flowableProvider2) {
        this.module = module;
        this.flowableProvider = flowableProvider;
        this.flowableProvider2 = flowableProvider2;
    }

    @Override
    public Flowable<PositionDetails.Otc.Aggregated> get() {
        return providePositionDetails(module, flowableProvider.get(), flowableProvider2.get());
    }

    public static Flowable<PositionDetails.Otc.Aggregated> providePositionDetails(AggregatedQuickClosePositionModule instance, Flowable<PositionDetails.Otc.Aggregated> flowable, Flowable<PositionDetails.Otc.Aggregated> flowable2) {
        // The module's combined result must be non-null, otherwise NullPointerException is thrown
        // with this message.
        return Preconditions.checkNotNull(
                instance.providePositionDetails(flowable, flowable2), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
