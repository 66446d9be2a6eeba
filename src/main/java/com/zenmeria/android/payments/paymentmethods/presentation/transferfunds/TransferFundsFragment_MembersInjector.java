package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a TransferFundsFragment, so the field must stay visible to this
 * package.
 */
public final class TransferFundsFragment_MembersInjector implements MembersInjector<TransferFundsFragment> {

    public TransferFundsFragment_MembersInjector(Provider<TransferFundsPresenter> presenterProvider) {
    }


    /**
     * Replaces any presenter already on the fragment with the given one.
     */
    public static void injectPresenter(TransferFundsFragment transferFundsFragment,
            TransferFundsPresenter presenter) {
        transferFundsFragment.presenter = presenter;
    }
}
