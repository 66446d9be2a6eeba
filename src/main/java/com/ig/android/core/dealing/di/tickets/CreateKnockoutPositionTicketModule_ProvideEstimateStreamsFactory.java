/*
 * Supplies EstimateStreams from the module's provideEstimateStreams, fed by a
 * KnockoutCreatePositionStreams taken from the provider. Every get() repeats the provider lookup
 * and the module call, and the result passes a null check before it is returned.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.EstimateStreams;
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideEstimateStreamsFactory implements Factory<EstimateStreams> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * Fetched again on each get(); this factory never stores a streams instance.
     */
    private final Provider<KnockoutCreatePositionStreams> streamsProvider;

    public CreateKnockoutPositionTicketModule_ProvideEstimateStreamsFactory(CreateKnockoutPositionTicketModule module, Provider<KnockoutCreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public EstimateStreams get() {
        return provideEstimateStreams(this.module, this.streamsProvider.get());
    }

    public static EstimateStreams provideEstimateStreams(CreateKnockoutPositionTicketModule instance, KnockoutCreatePositionStreams streams) {
        // A null from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(instance.provideEstimateStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
