/*
 * Supplies a SizeBoundaryStream from the module's provideSizeBoundaryStream, passing it the
 * KnockoutCreatePositionStreams from the provider. Each get() does the lookup and the module call
 * again and throws a NullPointerException rather than returning null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;
import com.ig.android.core.dealing.trade.SizeBoundaryStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideSizeBoundaryStreamFactory implements Factory<SizeBoundaryStream> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * Queried inside get(), so constructing the factory does not resolve any streams.
     */
    private final Provider<KnockoutCreatePositionStreams> streamsProvider;

    public CreateKnockoutPositionTicketModule_ProvideSizeBoundaryStreamFactory(CreateKnockoutPositionTicketModule module, Provider<KnockoutCreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public SizeBoundaryStream get() {
        return provideSizeBoundaryStream(this.module, this.streamsProvider.get());
    }

    public static SizeBoundaryStream provideSizeBoundaryStream(CreateKnockoutPositionTicketModule instance, KnockoutCreatePositionStreams streams) {
        // Null from the module fails immediately with this message.
        return Preconditions.checkNotNull(instance.provideSizeBoundaryStream(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
