/*
 * Puts a TransferFundsPresenter into the presenter field of a TransferFundsFragment: injectMembers
 * fetches a presenter from the stored Provider and delegates the write to the static
 * injectPresenter.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferFundsFragment_MembersInjector implements MembersInjector<TransferFundsFragment> {

    private final Provider<TransferFundsPresenter> presenterProvider;


    public TransferFundsFragment_MembersInjector(Provider<TransferFundsPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;

    }


    @Override

    public void injectMembers(TransferFundsFragment instance) {

        injectPresenter(instance, presenterProvider.get());

    }


    public static void injectPresenter(TransferFundsFragment transferFundsFragment,
            TransferFundsPresenter presenter) {
        // This is a direct field write, so a null presenter would be stored as is.
        transferFundsFragment.presenter = presenter;
    }
}
