/*
 * Builds DepositDemoInteractor objects from a DepositDemoController supplied by a Provider. The
 * static create wraps a provider in a factory, newInstance builds an interactor from a controller
 * already in hand, and get joins the two by fetching a controller and passing it to newInstance.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.demodeposit;

import com.ig.android.core.payments.depositdemo.DepositDemoController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositDemoInteractor_Factory implements Factory<DepositDemoInteractor> {

    private final Provider<DepositDemoController> controllerProvider;

    public DepositDemoInteractor_Factory(Provider<DepositDemoController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    public static DepositDemoInteractor_Factory create(Provider<DepositDemoController> depositDemoControllerProvider) {
        return new DepositDemoInteractor_Factory(depositDemoControllerProvider);
    }

    public static DepositDemoInteractor newInstance(DepositDemoController depositDemoController) {
        return new DepositDemoInteractor(depositDemoController);
    }

    @Override
    public DepositDemoInteractor get() {
        // A new interactor is constructed on every call; only the controller comes from the
        // provider.
        return newInstance(controllerProvider.get());
    }

}
