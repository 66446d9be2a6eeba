/*
 * Assembles LivePricesListInteractor for Dagger from four dependencies: the market-list
 * repository, a network connection observer, a string resolver and a locale provider. Nothing is
 * resolved when the factory is built. get resolves each provider once per call and hands the
 * results to newInstance, which passes them to the constructor in the same order. One factory can
 * produce many interactors, and they share dependencies only if the providers return the same
 * objects.
 */
package com.zenmeria.android.markets.liveprices;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePricesListInteractor_Factory implements Factory<LivePricesListInteractor> {
    private final Provider<LivePricesMarketListRepository> repositoryProvider;

    private final Provider<NetworkConnectionObserver> networkObserverProvider;

    private final Provider<StringResolver> stringResolverProvider;

    private final Provider<LocaleProvider> localeProvider;

    public LivePricesListInteractor_Factory(Provider<LivePricesMarketListRepository> repositoryProvider,
                                            Provider<NetworkConnectionObserver> networkObserverProvider,
                                            Provider<StringResolver> stringResolverProvider,
                                            Provider<LocaleProvider> localeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.networkObserverProvider = networkObserverProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public LivePricesListInteractor get() {
        // Arguments are evaluated left to right, repository first. If one provider throws, the
        // providers after it are never called and no interactor is built.
        return newInstance(repositoryProvider.get(), networkObserverProvider.get(), stringResolverProvider.get(), localeProvider.get());
    }

    public static LivePricesListInteractor_Factory create(Provider<LivePricesMarketListRepository> repositoryProvider,
                                                          Provider<NetworkConnectionObserver> networkObserverProvider,
                                                          Provider<StringResolver> stringResolverProvider,
                                                          Provider<LocaleProvider> localeProvider) {
        return new LivePricesListInteractor_Factory(repositoryProvider, networkObserverProvider, stringResolverProvider, localeProvider);
    }

    /**
     * The parameter networkConnectionObserver is filled from the field networkObserverProvider.
     * Position, not name, decides where each value goes.
     */
    public static LivePricesListInteractor newInstance(LivePricesMarketListRepository repository,
                                                       NetworkConnectionObserver networkConnectionObserver,
                                                       StringResolver stringResolver,
                                                       LocaleProvider localeProvider) {
        return new LivePricesListInteractor(repository, networkConnectionObserver, stringResolver, localeProvider);
    }
}
