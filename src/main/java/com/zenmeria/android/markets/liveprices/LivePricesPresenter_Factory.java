/*
 * Builds LivePricesPresenter objects for Dagger from a LocaleProvider, a LocaleStore and a
 * LivePricesListInteractor. get resolves the three providers in that order on every call and
 * passes the results to newInstance, which hands them to the presenter constructor unchanged. Each
 * call gives a new presenter. It shares its locale objects or interactor with other presenters
 * only if the providers return the same instances.
 */
package com.zenmeria.android.markets.liveprices;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.base.locale.LocaleStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePricesPresenter_Factory implements Factory<LivePricesPresenter> {
    private final Provider<LocaleProvider> localeProviderProvider;

    private final Provider<LocaleStore> localeStoreProvider;

    private final Provider<LivePricesListInteractor> interactorProvider;

    public LivePricesPresenter_Factory(Provider<LocaleProvider> localeProviderProvider,
                                       Provider<LocaleStore> localeStoreProvider,
                                       Provider<LivePricesListInteractor> interactorProvider) {
        this.localeProviderProvider = localeProviderProvider;
        this.localeStoreProvider = localeStoreProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public LivePricesPresenter get() {
        return newInstance(localeProviderProvider.get(), localeStoreProvider.get(), interactorProvider.get());
    }

    /**
     * Builds a presenter directly from objects already in hand, for callers that do not go through
     * the providers.
     */
    public static LivePricesPresenter newInstance(LocaleProvider localeProvider,
                                                  LocaleStore localeStore,
                                                  LivePricesListInteractor interactor) {
        return new LivePricesPresenter(localeProvider, localeStore, interactor);
    }
}
