/*
 * Supplies a ValuePerPipStream by giving the KnockoutCreatePositionStreams from its provider to
 * the module's providePerPipStreams. Each get() fetches the streams, calls the module and rejects
 * a null result before returning it.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;
import com.ig.android.core.dealing.trade.ValuePerPipStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvidePerPipStreamsFactory implements Factory<ValuePerPipStream> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * Resolved on each get() and never held between calls.
     */
    private final Provider<KnockoutCreatePositionStreams> streamsProvider;

    public CreateKnockoutPositionTicketModule_ProvidePerPipStreamsFactory(CreateKnockoutPositionTicketModule module, Provider<KnockoutCreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public ValuePerPipStream get() {
        return providePerPipStreams(this.module, this.streamsProvider.get());
    }

    public static ValuePerPipStream providePerPipStreams(CreateKnockoutPositionTicketModule instance, KnockoutCreatePositionStreams streams) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providePerPipStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
