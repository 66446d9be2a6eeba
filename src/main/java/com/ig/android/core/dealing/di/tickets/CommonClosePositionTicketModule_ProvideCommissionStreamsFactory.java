/*
 * Builds the CommissionStream for closing a position. It passes a ClosePositionStreams, obtained
 * from the injected provider, to CommonClosePositionTicketModule.provideCommissionStreams. get()
 * only resolves the dependency and defers to the static method, which holds the single null check.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.ClosePositionStreams;
import com.ig.android.core.dealing.trade.CommissionStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionTicketModule_ProvideCommissionStreamsFactory implements Factory<CommissionStream> {
    private final CommonClosePositionTicketModule module;

    private final Provider<ClosePositionStreams> streamsProvider;

    public CommonClosePositionTicketModule_ProvideCommissionStreamsFactory(CommonClosePositionTicketModule module,
                                                                           Provider<ClosePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public CommissionStream get() {
        // The provider is called per get(), so no ClosePositionStreams is cached in this factory.
        return provideCommissionStreams(module, streamsProvider.get());
    }

    public static CommissionStream provideCommissionStreams(CommonClosePositionTicketModule instance, ClosePositionStreams streams) {
        // A null from the module throws NullPointerException with this message, so consumers of
        // CommissionStream never receive null.
        return Preconditions.checkNotNull(instance.provideCommissionStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
