/*
 * Builds LivePricesAdapter objects for Dagger. The adapter receives the item-presenter Provider
 * itself rather than a resolved instance, so no LivePricesItemPresenter is built when the adapter
 * is created.
 */
package com.zenmeria.android.markets.liveprices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePricesAdapter_Factory implements Factory<LivePricesAdapter> {
    private final Provider<LivePricesItemPresenter> itemPresenterProvider;

    public LivePricesAdapter_Factory(Provider<LivePricesItemPresenter> itemPresenterProvider) {
        this.itemPresenterProvider = itemPresenterProvider;
    }

    @Override
    public LivePricesAdapter get() {
        return newInstance(itemPresenterProvider);
    }

    /**
     * Takes the Provider unresolved, unlike most newInstance methods, which take ready objects.
     */
    public static LivePricesAdapter newInstance(Provider<LivePricesItemPresenter> itemPresenterProvider) {
        return new LivePricesAdapter(itemPresenterProvider);
    }
}
