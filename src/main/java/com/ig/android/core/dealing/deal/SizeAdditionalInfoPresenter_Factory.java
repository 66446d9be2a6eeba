/*
 * Builds SizeAdditionalInfoPresenter objects around a single SizeAdditionalInfoProvider. get()
 * resolves that provider and hands it to the constructor through newInstance. Which implementation
 * is supplied depends on the binding behind providerProvider.
 */
package com.ig.android.core.dealing.deal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SizeAdditionalInfoPresenter_Factory implements Factory<SizeAdditionalInfoPresenter> {
    private final Provider<SizeAdditionalInfoProvider> providerProvider;

    public SizeAdditionalInfoPresenter_Factory(Provider<SizeAdditionalInfoProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    @Override
    public SizeAdditionalInfoPresenter get() {
        return newInstance(providerProvider.get());
    }

    public static SizeAdditionalInfoPresenter newInstance(SizeAdditionalInfoProvider provider) {
        return new SizeAdditionalInfoPresenter(provider);
    }

}
