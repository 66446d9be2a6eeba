/*
 * Supplies a NotionalValueStream from CreateOrderTicketModule's provideNotionalValueStreams, fed
 * by a CreateOrderStreams taken from the provider. Each get() repeats the lookup and the module
 * call, and a null result fails immediately.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreateOrderStreams;
import com.ig.android.core.dealing.trade.NotionalValueStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateOrderTicketModule_ProvideNotionalValueStreamsFactory implements Factory<NotionalValueStream> {
    private final CreateOrderTicketModule module;
    /**
     * Resolved on each get(); no streams instance is kept.
     */
    private final Provider<CreateOrderStreams> streamsProvider;

    public CreateOrderTicketModule_ProvideNotionalValueStreamsFactory(CreateOrderTicketModule module, Provider<CreateOrderStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public NotionalValueStream get() {
        return provideNotionalValueStreams(this.module, this.streamsProvider.get());
    }

    public static NotionalValueStream provideNotionalValueStreams(CreateOrderTicketModule instance, CreateOrderStreams streams) {
        // Rejects a null stream with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideNotionalValueStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
