/*
 * Sets the presenter field of a PayPalDepositFragment: injectMembers takes a presenter from the
 * stored Provider and passes it to the static injectPresenter, which can also be called directly
 * with a presenter already in hand.
 */
package com.zenmeria.android.payments.paypal.deposit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPalDepositFragment_MembersInjector implements MembersInjector<PayPalDepositFragment> {
    private final Provider<PayPalDepositPresenter> presenterProvider;

    public PayPalDepositFragment_MembersInjector(Provider<PayPalDepositPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PayPalDepositFragment instance) {
        // A fresh Provider lookup happens on every injection.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PayPalDepositFragment payPalDepositFragment,
            PayPalDepositPresenter presenter) {
        payPalDepositFragment.presenter = presenter;
    }
}
