/*
 * Supplies a SizeBoundaryStream made by the module's provideSizeBoundaryStream method from
 * CreatePositionStreams. get() resolves the streams from its provider and hands them to the static
 * helper. The helper calls the module and throws a NullPointerException if the result is null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.SizeBoundaryStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideSizeBoundaryStreamFactory
        implements Factory<SizeBoundaryStream> {
    private final CommonCreatePositionTicketModule module;

    private final Provider<CreatePositionStreams> streamsProvider;

    public CommonCreatePositionTicketModule_ProvideSizeBoundaryStreamFactory(
            CommonCreatePositionTicketModule module,
            Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public SizeBoundaryStream get() {
        // The provider is asked again on each call, so the module receives whatever
        // CreatePositionStreams the provider returns at that moment.
        return provideSizeBoundaryStream(module, streamsProvider.get());
    }

    public static SizeBoundaryStream provideSizeBoundaryStream(
            CommonCreatePositionTicketModule module, CreatePositionStreams streams) {
        SizeBoundaryStream result = module.provideSizeBoundaryStream(streams);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
