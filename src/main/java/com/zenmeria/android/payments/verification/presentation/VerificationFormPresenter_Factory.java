/*
 * Creates a VerificationFormPresenter from a PaymentsAccountInfoProvider taken from the injected
 * provider. get delegates to the static newInstance, which calls the presenter constructor.
 */
package com.zenmeria.android.payments.verification.presentation;

import com.zenmeria.android.payments.PaymentsAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationFormPresenter_Factory implements Factory<VerificationFormPresenter> {
    private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;

    public VerificationFormPresenter_Factory(Provider<PaymentsAccountInfoProvider> provider) {
        this.accountInfoProvider = provider;
    }

    /**
     * Each call builds a new presenter from whatever the provider returns at that moment.
     */
    @Override // javax.inject.Provider
    public VerificationFormPresenter get() {
        return newInstance(this.accountInfoProvider.get());
    }

    public static VerificationFormPresenter newInstance(PaymentsAccountInfoProvider accountInfoProvider) {
        return new VerificationFormPresenter(accountInfoProvider);
    }
}
