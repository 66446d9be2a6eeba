/*
 * Derives the SizeBoundaryStream for the create-order ticket. get() resolves CreateOrderStreams
 * from its provider and passes them to CommonCreateOrderTicketModule.provideSizeBoundaryStream,
 * and the static method returns the null-checked result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreateOrderStreams;
import com.ig.android.core.dealing.trade.SizeBoundaryStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreateOrderTicketModule_ProvideSizeBoundaryStreamFactory implements Factory<SizeBoundaryStream> {
    private final CommonCreateOrderTicketModule module;

    private final Provider<CreateOrderStreams> streamsProvider;

    public CommonCreateOrderTicketModule_ProvideSizeBoundaryStreamFactory(CommonCreateOrderTicketModule module,
                                                                          Provider<CreateOrderStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public SizeBoundaryStream get() {
        // Fetches the order streams at call time; reuse across calls depends on the provider's
        // scoping.
        return provideSizeBoundaryStream(module, streamsProvider.get());
    }

    public static SizeBoundaryStream provideSizeBoundaryStream(CommonCreateOrderTicketModule instance, CreateOrderStreams streams) {
        // If the module returns null, NullPointerException with this message is thrown instead of
        // a null size-boundary stream.
        return Preconditions.checkNotNull(instance.provideSizeBoundaryStream(streams),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
