/*
 * Injects a WireTransferDepositDetailsPresenter into a WireTransferDepositDetailsActivity.
 * injectMembers takes one presenter from the stored provider per call and assigns it through the
 * static injectPresenter.
 */
package com.zenmeria.android.payments.wiretransfer.deposit.screen;

import com.zenmeria.android.payments.wiretransfer.deposit.presentation.WireTransferDepositDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WireTransferDepositDetailsActivity_MembersInjector implements MembersInjector<WireTransferDepositDetailsActivity> {
    private final Provider<WireTransferDepositDetailsPresenter> presenterProvider;

    public WireTransferDepositDetailsActivity_MembersInjector(Provider<WireTransferDepositDetailsPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(WireTransferDepositDetailsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(WireTransferDepositDetailsActivity instance, WireTransferDepositDetailsPresenter presenter) {
        // Plain field assignment with no null check, so a null presenter passed in is stored as
        // is.
        instance.presenter = presenter;
    }
}
