/*
 * Dagger members injector for StockbrokingOrderBookRow. injectMembers takes a value from the
 * Provider on each call and passes it to the static injectLocaleProvider, which writes the
 * package-visible localeProvider field directly.
 */
package com.ig.legacy.android.view;

import com.ig.android.core.base.locale.LocaleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockbrokingOrderBookRow_MembersInjector implements MembersInjector<StockbrokingOrderBookRow> {
    private final Provider<LocaleProvider> localeProvider;

    public StockbrokingOrderBookRow_MembersInjector(Provider<LocaleProvider> localeProvider) {
        this.localeProvider = localeProvider;
    }

    @Override public void injectMembers(StockbrokingOrderBookRow instance) {
        // Whether each call gets a new or a shared LocaleProvider depends on how the Provider's
        // binding is scoped.
        injectLocaleProvider(instance, localeProvider.get());
    }

    public static void injectLocaleProvider(StockbrokingOrderBookRow instance, LocaleProvider localeProvider) {
        instance.localeProvider = localeProvider;
    }
}
