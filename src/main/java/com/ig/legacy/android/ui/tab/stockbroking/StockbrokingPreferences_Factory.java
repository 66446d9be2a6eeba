/*
 * Dagger factory that builds a StockbrokingPreferences around the SharedPreferences taken from its
 * provider.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StockbrokingPreferences_Factory implements Factory<StockbrokingPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public StockbrokingPreferences_Factory(Provider<SharedPreferences> preferencesProvider) {

        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Calls the provider's get on every call and wraps the result in a new
     * StockbrokingPreferences, so each get yields a distinct instance.
     */
    @Override
    public StockbrokingPreferences get() {
        return newInstance(preferencesProvider.get());
    }

    public static StockbrokingPreferences newInstance(SharedPreferences preferences) {
        return new StockbrokingPreferences(preferences);
    }
}
