/*
 * Produces WireTransferDepositDetailsPresenter objects from a StringResolver and a deposit details
 * interactor. Both are fetched from their providers on every get and handed to newInstance.
 */
package com.zenmeria.android.payments.wiretransfer.deposit.presentation;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.android.payments.wiretransfer.deposit.interactor.WireTransferDepositDetailsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireTransferDepositDetailsPresenter_Factory implements Factory<WireTransferDepositDetailsPresenter> {
    private final Provider<WireTransferDepositDetailsInteractor> interactorProvider;
    private final Provider<StringResolver> resolverProvider;

    /**
     * Takes the resolver provider first and the interactor provider second, the reverse of the
     * field declarations. get keeps the resolver-first order when it calls newInstance.
     */
    public WireTransferDepositDetailsPresenter_Factory(Provider<StringResolver> provider, Provider<WireTransferDepositDetailsInteractor> provider2) {
        this.resolverProvider = provider;
        this.interactorProvider = provider2;
    }

    @Override // javax.inject.Provider
    public WireTransferDepositDetailsPresenter get() {
        return newInstance(this.resolverProvider.get(), this.interactorProvider.get());
    }

    public static WireTransferDepositDetailsPresenter newInstance(StringResolver stringResolver, WireTransferDepositDetailsInteractor interactor) {
        return new WireTransferDepositDetailsPresenter(stringResolver, interactor);
    }
}
