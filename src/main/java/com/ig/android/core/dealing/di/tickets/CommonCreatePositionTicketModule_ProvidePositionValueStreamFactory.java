/*
 * Supplies a Flowable of Optional MultipleCurrencyAmount values, built by the module's
 * providePositionValueStream method from CreatePositionStreams. get() resolves the streams through
 * its provider and delegates to the static helper. The helper calls the module and throws a
 * NullPointerException if the module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.android.core.dealing.trade.CreatePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvidePositionValueStreamFactory
        implements Factory<Flowable<Optional<MultipleCurrencyAmount>>> {
    private final CommonCreatePositionTicketModule module;

    private final Provider<CreatePositionStreams> streamsProvider;

    public CommonCreatePositionTicketModule_ProvidePositionValueStreamFactory(
            CommonCreatePositionTicketModule module,
            Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public Flowable<Optional<MultipleCurrencyAmount>> get() {
        return providePositionValueStream(module, streamsProvider.get());
    }

    public static Flowable<Optional<MultipleCurrencyAmount>> providePositionValueStream(
            CommonCreatePositionTicketModule module, CreatePositionStreams streams) {
        Flowable<Optional<MultipleCurrencyAmount>> result = module.providePositionValueStream(streams);
        // The check covers only the Flowable itself; Optional values it emits later pass through
        // unchecked.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
