/*
 * Creates DealSubmitButtonPresenter objects: get asks the held provider for a ValidationProvider
 * and hands it to newInstance, which calls the constructor.
 */
package com.ig.android.core.dealing.widget;

import com.ig.android.core.dealing.deal.ValidationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealSubmitButtonPresenter_Factory implements Factory<DealSubmitButtonPresenter> {
    private final Provider<ValidationProvider> validationProvider;

    public DealSubmitButtonPresenter_Factory(Provider<ValidationProvider> validationProvider) {
        this.validationProvider = validationProvider;
    }

    @Override
    public DealSubmitButtonPresenter get() {
        // A new presenter is built on every call; none is cached here.
        return newInstance(validationProvider.get());
    }

    public static DealSubmitButtonPresenter newInstance(ValidationProvider validationProvider) {
        return new DealSubmitButtonPresenter(validationProvider);
    }
}
