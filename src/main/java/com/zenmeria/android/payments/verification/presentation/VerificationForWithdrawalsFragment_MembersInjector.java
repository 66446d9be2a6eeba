/*
 * Sets the presenter field of a VerificationForWithdrawalsFragment. injectMembers asks the stored
 * provider for one presenter per call and hands it to the static injectPresenter, which code can
 * also call directly with a ready presenter.
 */
package com.zenmeria.android.payments.verification.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationForWithdrawalsFragment_MembersInjector implements MembersInjector<VerificationForWithdrawalsFragment> {
    private final Provider<VerificationForWithdrawalsPresenter> presenterProvider;

    public VerificationForWithdrawalsFragment_MembersInjector(Provider<VerificationForWithdrawalsPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(VerificationForWithdrawalsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(VerificationForWithdrawalsFragment instance, VerificationForWithdrawalsPresenter presenter) {
        // Plain field write that overwrites any presenter already set, so the field must be
        // reachable from this package.
        instance.presenter = presenter;
    }
}
