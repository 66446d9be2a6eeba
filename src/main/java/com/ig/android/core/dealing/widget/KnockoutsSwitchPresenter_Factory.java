/*
 * Creates KnockoutsSwitchPresenter objects: get reads one KnockoutMarketsResourcesProvider from
 * the held provider and hands it to newInstance, which calls the constructor and also lets callers
 * pass a value directly.
 */
package com.ig.android.core.dealing.widget;

import com.ig.android.core.dealing.deal.knockout.KnockoutMarketsResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnockoutsSwitchPresenter_Factory implements Factory<KnockoutsSwitchPresenter> {
    private final Provider<KnockoutMarketsResourcesProvider> resourcesProvider;

    public KnockoutsSwitchPresenter_Factory(Provider<KnockoutMarketsResourcesProvider> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public KnockoutsSwitchPresenter get() {
        // Every call builds a new presenter rather than a cached one.
        return newInstance(resourcesProvider.get());
    }

    public static KnockoutsSwitchPresenter newInstance(KnockoutMarketsResourcesProvider resourcesProvider) {
        return new KnockoutsSwitchPresenter(resourcesProvider);
    }
}
