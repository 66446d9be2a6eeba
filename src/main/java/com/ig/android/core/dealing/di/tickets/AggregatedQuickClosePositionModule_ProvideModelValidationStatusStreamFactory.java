/*
 * Yields the ModelValidationStatus Observable for the aggregated quick-close ticket. It takes a
 * QuickCloseTicketStreamsProvider from its provider and lets the module's
 * provideModelValidationStatusStream choose the stream. The static method can also be called with
 * a streams provider already in hand, and both paths end in the same null check.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.quickfx.QuickCloseTicketStreamsProvider;
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AggregatedQuickClosePositionModule_ProvideModelValidationStatusStreamFactory implements Factory<Observable<ModelValidationStatus>> {
    private final AggregatedQuickClosePositionModule module;

    /**
     * Provider of the QuickCloseTicketStreamsProvider, resolved afresh on every get().
     */
    private final Provider<QuickCloseTicketStreamsProvider> providerProvider;

    public AggregatedQuickClosePositionModule_ProvideModelValidationStatusStreamFactory(AggregatedQuickClosePositionModule module, Provider<QuickCloseTicketStreamsProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public Observable<ModelValidationStatus> get() {
        return provideModelValidationStatusStream(module, providerProvider.get());
    }

    public static Observable<ModelValidationStatus> provideModelValidationStatusStream(AggregatedQuickClosePositionModule instance, QuickCloseTicketStreamsProvider provider) {
        // If the module returns a null Observable, this throws NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideModelValidationStatusStream(provider), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
