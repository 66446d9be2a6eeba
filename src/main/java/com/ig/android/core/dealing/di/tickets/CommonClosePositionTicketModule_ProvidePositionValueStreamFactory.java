/*
 * Supplies the position value stream for the close-position ticket. get() resolves a
 * ClosePositionStreams and passes it to
 * CommonClosePositionTicketModule.providePositionValueStream, which returns a Flowable of optional
 * multi-currency amounts. The static method is the common path, so direct callers and Dagger hit
 * the same null check.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.android.core.dealing.trade.ClosePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CommonClosePositionTicketModule_ProvidePositionValueStreamFactory
        implements Factory<Flowable<Optional<MultipleCurrencyAmount>>> {
    private final CommonClosePositionTicketModule module;

    /**
     * Provides the ClosePositionStreams the value stream is derived from; it is looked up on every
     * get().
     */
    private final Provider<ClosePositionStreams> streamsProvider;

    public CommonClosePositionTicketModule_ProvidePositionValueStreamFactory(CommonClosePositionTicketModule module,
                                                                             Provider<ClosePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public Flowable<Optional<MultipleCurrencyAmount>> get() {
        // Streams come from the provider at call time, so no value stream is cached by this
        // factory.
        return providePositionValueStream(module, streamsProvider.get());
    }

    public static Flowable<Optional<MultipleCurrencyAmount>> providePositionValueStream(CommonClosePositionTicketModule instance,
                                                                                        ClosePositionStreams streams) {
        // Only the Flowable reference is checked for null; missing values inside it arrive as
        // Optional elements and pass untouched.
        return Preconditions.checkNotNull(instance.providePositionValueStream(streams),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
