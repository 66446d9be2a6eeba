/*
 * Supplies EstimateStreams built from a CreatePositionStreams instance. get() takes the streams
 * from its provider and passes them through the static helper to the module's
 * provideEstimateStreams method, which does the actual work. The helper stops a null result with a
 * NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.EstimateStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideEstimateStreamsFactory
        implements Factory<EstimateStreams> {
    private final CommonCreatePositionTicketModule module;

    private final Provider<CreatePositionStreams> streamsProvider;

    public CommonCreatePositionTicketModule_ProvideEstimateStreamsFactory(
            CommonCreatePositionTicketModule module,
            Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public EstimateStreams get() {
        return provideEstimateStreams(module, streamsProvider.get());
    }

    /**
     * Static, so a component can call it directly with a CreatePositionStreams it has already
     * resolved, without going through the provider field.
     */
    public static EstimateStreams provideEstimateStreams(
            CommonCreatePositionTicketModule module, CreatePositionStreams streams) {
        EstimateStreams result = module.provideEstimateStreams(streams);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
