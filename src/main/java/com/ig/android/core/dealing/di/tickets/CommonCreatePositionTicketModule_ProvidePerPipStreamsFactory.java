/*
 * Supplies a ValuePerPipStream by passing CreatePositionStreams to the module's
 * providePerPipStreams method. get() fetches the streams from its provider. The static helper then
 * calls the module and rejects a null result with a NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.ValuePerPipStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvidePerPipStreamsFactory
        implements Factory<ValuePerPipStream> {
    private final CommonCreatePositionTicketModule module;

    private final Provider<CreatePositionStreams> streamsProvider;

    public CommonCreatePositionTicketModule_ProvidePerPipStreamsFactory(
            CommonCreatePositionTicketModule module,
            Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public ValuePerPipStream get() {
        // Nothing is cached, so each call repeats both the provider lookup and the module call;
        // whether the same instance comes back depends on those two.
        return providePerPipStreams(module, streamsProvider.get());
    }

    public static ValuePerPipStream providePerPipStreams(
            CommonCreatePositionTicketModule module, CreatePositionStreams streams) {
        ValuePerPipStream result = module.providePerPipStreams(streams);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
