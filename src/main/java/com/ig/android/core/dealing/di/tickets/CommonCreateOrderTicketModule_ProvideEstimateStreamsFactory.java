/*
 * Derives EstimateStreams from CreateOrderStreams for the create-order ticket. get() resolves the
 * order streams and passes them to CommonCreateOrderTicketModule.provideEstimateStreams, and the
 * static method returns the checked result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreateOrderStreams;
import com.ig.android.core.dealing.trade.EstimateStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreateOrderTicketModule_ProvideEstimateStreamsFactory implements Factory<EstimateStreams> {
    private final CommonCreateOrderTicketModule module;

    private final Provider<CreateOrderStreams> streamsProvider;

    public CommonCreateOrderTicketModule_ProvideEstimateStreamsFactory(CommonCreateOrderTicketModule module,
                                                                       Provider<CreateOrderStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public EstimateStreams get() {
        // Order streams are requested per call, so the estimate view follows whatever
        // CreateOrderStreams the provider currently hands out.
        return provideEstimateStreams(module, streamsProvider.get());
    }

    public static EstimateStreams provideEstimateStreams(CommonCreateOrderTicketModule instance, CreateOrderStreams streams) {
        // A null from the module throws NullPointerException with this message rather than
        // yielding null estimates.
        return Preconditions.checkNotNull(instance.provideEstimateStreams(streams),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
