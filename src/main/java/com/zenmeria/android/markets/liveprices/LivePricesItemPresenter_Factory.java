/*
 * Builds LivePricesItemPresenter objects for Dagger, each given a MarketsNavigator taken from the
 * provider at get time. get builds a new presenter on every call. newInstance does the same from a
 * navigator the caller already has, and create returns a new factory around the given provider.
 */
package com.zenmeria.android.markets.liveprices;

import com.zenmeria.android.markets.presentation.MarketsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePricesItemPresenter_Factory implements Factory<LivePricesItemPresenter> {
    private final Provider<MarketsNavigator> navigatorProvider;

    public LivePricesItemPresenter_Factory(Provider<MarketsNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public LivePricesItemPresenter get() {
        return newInstance(navigatorProvider.get());
    }

    public static LivePricesItemPresenter_Factory create(Provider<MarketsNavigator> navigatorProvider) {
        return new LivePricesItemPresenter_Factory(navigatorProvider);
    }

    public static LivePricesItemPresenter newInstance(MarketsNavigator navigator) {
        return new LivePricesItemPresenter(navigator);
    }
}
