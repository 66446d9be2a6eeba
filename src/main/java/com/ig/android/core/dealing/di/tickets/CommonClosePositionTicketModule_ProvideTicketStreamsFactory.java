/*
 * Exposes the close-position streams as a TicketStreams binding. get() resolves a
 * ClosePositionStreams and passes it to CommonClosePositionTicketModule.provideTicketStreams. Both
 * get() and the static method end in that one module call.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.ClosePositionStreams;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionTicketModule_ProvideTicketStreamsFactory implements Factory<TicketStreams> {
    private final CommonClosePositionTicketModule module;

    private final Provider<ClosePositionStreams> streamsProvider;

    public CommonClosePositionTicketModule_ProvideTicketStreamsFactory(CommonClosePositionTicketModule module,
                                                                       Provider<ClosePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public TicketStreams get() {
        // The provider is asked on each get(), so the provider's scoping decides whether the same
        // streams object is reused.
        return provideTicketStreams(module, streamsProvider.get());
    }

    public static TicketStreams provideTicketStreams(CommonClosePositionTicketModule instance, ClosePositionStreams streams) {
        // A null TicketStreams from the module becomes a NullPointerException with this message
        // rather than a null binding.
        return Preconditions.checkNotNull(instance.provideTicketStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
