/*
 * Supplies TicketStreams from the module's provideTicketStreams, using a
 * KnockoutCreatePositionStreams fetched from the provider on each get(). The module result is
 * null-checked before return, and the factory stores nothing between calls.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideTicketStreamsFactory implements Factory<TicketStreams> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * Resolved per call, never cached here.
     */
    private final Provider<KnockoutCreatePositionStreams> streamsProvider;

    public CreateKnockoutPositionTicketModule_ProvideTicketStreamsFactory(CreateKnockoutPositionTicketModule module, Provider<KnockoutCreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public TicketStreams get() {
        return provideTicketStreams(this.module, this.streamsProvider.get());
    }

    public static TicketStreams provideTicketStreams(CreateKnockoutPositionTicketModule instance, KnockoutCreatePositionStreams streams) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.provideTicketStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
