/*
 * Builds VerificationForWithdrawalsPresenter objects for Dagger. get pulls an interactor and a
 * navigator from its two providers and passes them, in that order, to newInstance, which calls the
 * presenter constructor.
 */
package com.zenmeria.android.payments.verification.presentation;

import com.zenmeria.android.payments.AdditionalPaymentItemNavigator;
import com.zenmeria.android.payments.verification.interactor.VerificationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationForWithdrawalsPresenter_Factory implements Factory<VerificationForWithdrawalsPresenter> {
    private final Provider<VerificationInteractor> interactorProvider;
    private final Provider<AdditionalPaymentItemNavigator> navigatorProvider;

    public VerificationForWithdrawalsPresenter_Factory(Provider<VerificationInteractor> provider, Provider<AdditionalPaymentItemNavigator> provider2) {
        this.interactorProvider = provider;
        this.navigatorProvider = provider2;
    }

    /**
     * Nothing is cached here: each call resolves both providers again and constructs a new
     * presenter from whatever they return.
     */
    @Override // javax.inject.Provider
    public VerificationForWithdrawalsPresenter get() {
        return newInstance(this.interactorProvider.get(), this.navigatorProvider.get());
    }

    /**
     * Builds the presenter from dependencies already at hand, with no providers involved; the
     * argument order matches the constructor call below.
     */
    public static VerificationForWithdrawalsPresenter newInstance(VerificationInteractor interactor, AdditionalPaymentItemNavigator navigator) {
        return new VerificationForWithdrawalsPresenter(interactor, navigator);
    }
}
