/*
 * Supplies a ValuePerPipStream from CreateOrderTicketModule's providePerPipStreams, passing it the
 * CreateOrderStreams from the provider. Every get() does a fresh lookup and module call, and null
 * results are rejected.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreateOrderStreams;
import com.ig.android.core.dealing.trade.ValuePerPipStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateOrderTicketModule_ProvidePerPipStreamsFactory implements Factory<ValuePerPipStream> {
    private final CreateOrderTicketModule module;
    /**
     * Read inside get() only, never at construction.
     */
    private final Provider<CreateOrderStreams> streamsProvider;

    public CreateOrderTicketModule_ProvidePerPipStreamsFactory(CreateOrderTicketModule module, Provider<CreateOrderStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public ValuePerPipStream get() {
        return providePerPipStreams(this.module, this.streamsProvider.get());
    }

    public static ValuePerPipStream providePerPipStreams(CreateOrderTicketModule instance, CreateOrderStreams streams) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNull(instance.providePerPipStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
