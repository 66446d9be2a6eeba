/*
 * Builds the CommissionStream for the create-position ticket. It passes CreatePositionStreams from
 * the injected provider to CommonCreatePositionTicketModule.provideCommissionStreams. The
 * close-position factory fills the same CommissionStream type from ClosePositionStreams instead.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CommissionStream;
import com.ig.android.core.dealing.trade.CreatePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideCommissionStreamsFactory implements Factory<CommissionStream> {
    private final CommonCreatePositionTicketModule module;

    /**
     * Provides the CreatePositionStreams that the commission stream is derived from; a lookup
     * happens on each get().
     */
    private final Provider<CreatePositionStreams> streamsProvider;

    public CommonCreatePositionTicketModule_ProvideCommissionStreamsFactory(CommonCreatePositionTicketModule module,
                                                                            Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public CommissionStream get() {
        // The dependency is resolved at call time and passed straight through to the static
        // method.
        return provideCommissionStreams(module, streamsProvider.get());
    }

    public static CommissionStream provideCommissionStreams(CommonCreatePositionTicketModule instance,
                                                            CreatePositionStreams streams) {
        // A null from the module throws NullPointerException with this message instead of
        // returning a null CommissionStream.
        return Preconditions.checkNotNull(instance.provideCommissionStreams(streams),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
