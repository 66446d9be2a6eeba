/*
 * Supplies a NotionalValueStream that the module's provideNotionalValueStreams method makes from
 * CreatePositionStreams. Each get() asks the streams provider for an instance and forwards it,
 * with the module, to the static helper. The helper returns the module's result after a null
 * check.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.NotionalValueStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideNotionalValueStreamsFactory
        implements Factory<NotionalValueStream> {
    private final CommonCreatePositionTicketModule module;

    private final Provider<CreatePositionStreams> streamsProvider;

    public CommonCreatePositionTicketModule_ProvideNotionalValueStreamsFactory(
            CommonCreatePositionTicketModule module,
            Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public NotionalValueStream get() {
        return provideNotionalValueStreams(module, streamsProvider.get());
    }

    /**
     * Can be called without a factory instance when the streams are already at hand; a null return
     * from the module raises a NullPointerException with the message below.
     */
    public static NotionalValueStream provideNotionalValueStreams(
            CommonCreatePositionTicketModule module, CreatePositionStreams streams) {
        NotionalValueStream result = module.provideNotionalValueStreams(streams);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
