/*
 * Supplies WireTransferDepositDetailsInteractor objects to Dagger from a deposit controller and a
 * network connection observer. The static create wraps two providers in a factory. get resolves
 * both providers and passes the results to newInstance, which runs the interactor constructor, so
 * the graph and direct callers go through the same construction step.
 */
package com.zenmeria.android.payments.wiretransfer.deposit.interactor;

import com.ig.android.core.payments.usbankaccount.deposit.WireTransferDepositController;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireTransferDepositDetailsInteractor_Factory implements Factory<WireTransferDepositDetailsInteractor> {
    private final Provider<WireTransferDepositController> controllerProvider;
    private final Provider<NetworkConnectionObserver> observerProvider;

    public WireTransferDepositDetailsInteractor_Factory(Provider<WireTransferDepositController> provider, Provider<NetworkConnectionObserver> provider2) {
        this.controllerProvider = provider;
        this.observerProvider = provider2;
    }

    /**
     * The controller provider is resolved before the observer provider, following the
     * constructor's parameter order.
     */
    @Override // javax.inject.Provider
    public WireTransferDepositDetailsInteractor get() {
        return newInstance(this.controllerProvider.get(), this.observerProvider.get());
    }

    /**
     * Same as calling the public constructor: it only stores the providers and resolves nothing
     * until get runs.
     */
    public static WireTransferDepositDetailsInteractor_Factory create(Provider<WireTransferDepositController> provider, Provider<NetworkConnectionObserver> provider2) {
        return new WireTransferDepositDetailsInteractor_Factory(provider, provider2);
    }

    public static WireTransferDepositDetailsInteractor newInstance(WireTransferDepositController controller, NetworkConnectionObserver observer) {
        return new WireTransferDepositDetailsInteractor(controller, observer);
    }
}
