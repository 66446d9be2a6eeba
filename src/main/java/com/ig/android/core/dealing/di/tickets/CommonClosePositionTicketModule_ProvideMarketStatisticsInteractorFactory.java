/*
 * Exposes a MarketStatisticsInteractor for the close-position ticket. It resolves a
 * ClosePositionMarketStatisticsInteractor and lets
 * CommonClosePositionTicketModule.provideMarketStatisticsInteractor turn it into the
 * interface-typed binding. Control runs from get() to the provider, then through the static method
 * into the module, with a null check on the way back.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.marketstatistics.ClosePositionMarketStatisticsInteractor;
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionTicketModule_ProvideMarketStatisticsInteractorFactory implements Factory<MarketStatisticsInteractor> {
    private final CommonClosePositionTicketModule module;

    /**
     * Source of the close-position interactor passed to the module; it is queried once per get()
     * call.
     */
    private final Provider<ClosePositionMarketStatisticsInteractor> interactorProvider;

    public CommonClosePositionTicketModule_ProvideMarketStatisticsInteractorFactory(CommonClosePositionTicketModule module,
                                                                                    Provider<ClosePositionMarketStatisticsInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public MarketStatisticsInteractor get() {
        // Delegates to the static method so that the null check lives in one place for both entry
        // points.
        return provideMarketStatisticsInteractor(module, interactorProvider.get());
    }

    public static MarketStatisticsInteractor provideMarketStatisticsInteractor(CommonClosePositionTicketModule instance,
                                                                               ClosePositionMarketStatisticsInteractor interactor) {
        // If the module returns null, a NullPointerException with this message is thrown instead
        // of handing out a missing interactor.
        return Preconditions.checkNotNull(instance.provideMarketStatisticsInteractor(interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
