/*
 * Builds LastSelectedHistoryOptionProvider from a DealingAccountInfoProvider and a
 * SharedPreferences. create() wraps the two Providers in a factory. get() resolves both Providers
 * and passes the results to newInstance(), which calls the constructor. There is no null check
 * here, so whatever the Providers return is passed to the constructor.
 */
package com.ig.android.core.dealing.history;

import android.content.SharedPreferences;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastSelectedHistoryOptionProvider_Factory implements Factory<LastSelectedHistoryOptionProvider> {
    private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    public LastSelectedHistoryOptionProvider_Factory(Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
                                                     Provider<SharedPreferences> preferencesProvider) {
        this.dealingAccountInfoProvider = dealingAccountInfoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LastSelectedHistoryOptionProvider get() {
        // The two Providers are resolved in argument order, account info first and preferences
        // second, each time get() is called.
        return newInstance(dealingAccountInfoProvider.get(), preferencesProvider.get());
    }

    public static LastSelectedHistoryOptionProvider_Factory create(
            Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
            Provider<SharedPreferences> preferencesProvider) {
        return new LastSelectedHistoryOptionProvider_Factory(dealingAccountInfoProvider, preferencesProvider);
    }

    /**
     * The graph can call this directly when it already holds both dependencies, which skips the
     * Provider lookups.
     */
    public static LastSelectedHistoryOptionProvider newInstance(DealingAccountInfoProvider dealingAccountInfoProvider,
                                                                SharedPreferences sharedPreferences) {
        return new LastSelectedHistoryOptionProvider(dealingAccountInfoProvider, sharedPreferences);
    }
}
