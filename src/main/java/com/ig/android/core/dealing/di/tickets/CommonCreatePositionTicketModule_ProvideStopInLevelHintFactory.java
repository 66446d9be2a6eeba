/*
 * Supplies the Flowable of strings that the module's provideStopInLevelHint method builds from
 * CreatePositionStreams. The streams are fetched from the provider on every get() call. This class
 * only routes that dependency to the module and checks that the returned Flowable is not null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CreatePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideStopInLevelHintFactory
        implements Factory<Flowable<String>> {
    private final CommonCreatePositionTicketModule module;

    private final Provider<CreatePositionStreams> streamsProvider;

    public CommonCreatePositionTicketModule_ProvideStopInLevelHintFactory(
            CommonCreatePositionTicketModule module,
            Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public Flowable<String> get() {
        return provideStopInLevelHint(module, streamsProvider.get());
    }

    public static Flowable<String> provideStopInLevelHint(
            CommonCreatePositionTicketModule module, CreatePositionStreams streams) {
        Flowable<String> result = module.provideStopInLevelHint(streams);
        // Only the Flowable reference is checked here; the strings it emits later are not.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
