/*
 * Exposes the create-order streams as a TicketStreams binding. get() resolves CreateOrderStreams
 * and passes them to CommonCreateOrderTicketModule.provideTicketStreams, so the create-order
 * ticket and the close-position ticket each fill TicketStreams from their own streams type.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreateOrderStreams;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreateOrderTicketModule_ProvideTicketStreamsFactory implements Factory<TicketStreams> {
    private final CommonCreateOrderTicketModule module;

    private final Provider<CreateOrderStreams> streamsProvider;

    public CommonCreateOrderTicketModule_ProvideTicketStreamsFactory(CommonCreateOrderTicketModule module,
                                                                     Provider<CreateOrderStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public TicketStreams get() {
        // The order streams are looked up on every get(), so this factory caches nothing.
        return provideTicketStreams(module, streamsProvider.get());
    }

    public static TicketStreams provideTicketStreams(CommonCreateOrderTicketModule instance, CreateOrderStreams streams) {
        // A null TicketStreams from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideTicketStreams(streams),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
