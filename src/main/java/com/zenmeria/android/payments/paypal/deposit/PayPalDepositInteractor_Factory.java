/*
 * Supplies PayPalDepositInteractor objects built from a PayPalDepositController and a
 * NetworkConnectionObserver. The constructor or create stores a Provider for each. get fetches the
 * controller and then the observer and passes them to newInstance, which builds the interactor.
 * newInstance can also be called directly when both objects are in hand.
 */
package com.zenmeria.android.payments.paypal.deposit;

import com.ig.android.core.payments.paypal.deposit.PayPalDepositController;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalDepositInteractor_Factory implements Factory<PayPalDepositInteractor> {

    private final Provider<PayPalDepositController> controllerProvider;

    private final Provider<NetworkConnectionObserver> observerProvider;

    public PayPalDepositInteractor_Factory(Provider<PayPalDepositController> controllerProvider,
            Provider<NetworkConnectionObserver> observerProvider) {
        this.controllerProvider = controllerProvider;
        this.observerProvider = observerProvider;
    }

    public static PayPalDepositInteractor newInstance(PayPalDepositController payPalDepositController,
            NetworkConnectionObserver networkConnectionObserver) {
        return new PayPalDepositInteractor(payPalDepositController, networkConnectionObserver);
    }

    /**
     * The arguments keep the constructor's order, controller provider first. Swapping them would
     * not compile, because the two Provider types differ.
     */
    public static PayPalDepositInteractor_Factory create(Provider<PayPalDepositController> payPalDepositControllerProvider,
            Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
        return new PayPalDepositInteractor_Factory(
                payPalDepositControllerProvider, networkConnectionObserverProvider);
    }

    @Override
    public PayPalDepositInteractor get() {
        return newInstance(controllerProvider.get(), observerProvider.get());
    }
}
