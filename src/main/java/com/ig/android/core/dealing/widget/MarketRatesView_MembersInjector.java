package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MarketRatesView; injectMembers does nothing to the instance.
 */
public final class MarketRatesView_MembersInjector implements MembersInjector<MarketRatesView> {

    public MarketRatesView_MembersInjector(Provider<MarketRatesPresenter> presenterProvider) {}

    @Override
    public void injectMembers(MarketRatesView instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    /**
     * Sets the view's presenter field directly, with no check on the argument.
     */
    public static void injectPresenter(MarketRatesView instance, MarketRatesPresenter presenter) {
        instance.presenter = presenter;
    }
}
