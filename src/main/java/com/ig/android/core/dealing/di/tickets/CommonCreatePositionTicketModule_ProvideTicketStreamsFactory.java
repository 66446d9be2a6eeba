/*
 * Supplies TicketStreams by passing CreatePositionStreams, taken from its provider, to the
 * module's provideTicketStreams method. get() resolves the streams and calls the static helper.
 * The helper returns the module's result and throws a NullPointerException if that result is null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideTicketStreamsFactory
        implements Factory<TicketStreams> {
    private final CommonCreatePositionTicketModule module;

    private final Provider<CreatePositionStreams> streamsProvider;

    public CommonCreatePositionTicketModule_ProvideTicketStreamsFactory(
            CommonCreatePositionTicketModule module,
            Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public TicketStreams get() {
        return provideTicketStreams(module, streamsProvider.get());
    }

    /**
     * Static, so a component can call it directly with a CreatePositionStreams it has already
     * resolved.
     */
    public static TicketStreams provideTicketStreams(
            CommonCreatePositionTicketModule module, CreatePositionStreams streams) {
        TicketStreams result = module.provideTicketStreams(streams);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
