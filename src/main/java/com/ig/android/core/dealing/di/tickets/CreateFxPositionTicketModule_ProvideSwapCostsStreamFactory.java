/*
 * Supplies a Flowable of Optional MultipleCurrencyAmount values, built by the FX module's
 * provideSwapCostsStream method from CreatePositionStreams. get() fetches the streams from its
 * provider and passes them to the static helper. The helper calls the module and throws a
 * NullPointerException if it returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.android.core.dealing.trade.CreatePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CreateFxPositionTicketModule_ProvideSwapCostsStreamFactory
        implements Factory<Flowable<Optional<MultipleCurrencyAmount>>> {
    private final CreateFxPositionTicketModule module;

    private final Provider<CreatePositionStreams> streamsProvider;

    public CreateFxPositionTicketModule_ProvideSwapCostsStreamFactory(
            CreateFxPositionTicketModule module,
            Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public Flowable<Optional<MultipleCurrencyAmount>> get() {
        return provideSwapCostsStream(module, streamsProvider.get());
    }

    public static Flowable<Optional<MultipleCurrencyAmount>> provideSwapCostsStream(
            CreateFxPositionTicketModule module, CreatePositionStreams streams) {
        // Only the Flowable reference is checked; Optional values it emits later are not inspected
        // here.
        Flowable<Optional<MultipleCurrencyAmount>> result = module.provideSwapCostsStream(streams);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
