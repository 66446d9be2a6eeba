/*
 * Supplies the closing PnL stream for the close-position ticket. It takes a ClosePositionStreams
 * from its provider and hands it to CommonClosePositionTicketModule.provideClosingPnL. get() and
 * the static provideClosingPnL share that one path, so a caller that already holds a module and
 * streams gets the same null check without a Provider.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MonetaryAmount;
import com.ig.android.core.dealing.trade.ClosePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CommonClosePositionTicketModule_ProvideClosingPnLFactory implements Factory<Flowable<Optional<MonetaryAmount>>> {
    private final CommonClosePositionTicketModule module;

    private final Provider<ClosePositionStreams> streamsProvider;

    public CommonClosePositionTicketModule_ProvideClosingPnLFactory(CommonClosePositionTicketModule module,
                                                                    Provider<ClosePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public Flowable<Optional<MonetaryAmount>> get() {
        // The streams object is looked up again on every get(), so the provider's own scoping
        // decides whether repeated calls share one ClosePositionStreams.
        return provideClosingPnL(module, streamsProvider.get());
    }

    public static Flowable<Optional<MonetaryAmount>> provideClosingPnL(CommonClosePositionTicketModule instance,
                                                                       ClosePositionStreams streams) {
        // Only the Flowable is checked; an absent amount travels inside it as an Optional element,
        // which this check never inspects.
        return Preconditions.checkNotNull(instance.provideClosingPnL(streams),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
