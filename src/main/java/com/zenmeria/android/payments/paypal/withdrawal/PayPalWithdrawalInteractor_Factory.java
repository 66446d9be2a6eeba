/*
 * Builds withdrawal interactors, each wrapping a controller drawn from a Provider when get() runs.
 * The static helpers let code create the factory from a Provider, or create an interactor from a
 * controller it already holds.
 */
package com.zenmeria.android.payments.paypal.withdrawal;

import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalWithdrawalInteractor_Factory implements Factory<PayPalWithdrawalInteractor> {
  private final Provider<PayPalWithdrawalController> controllerProvider;

  public PayPalWithdrawalInteractor_Factory(Provider<PayPalWithdrawalController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public PayPalWithdrawalInteractor get() {
    // Each call constructs a new interactor but asks the provider again for the controller, so
    // whether interactors share a controller depends on how that provider is bound.
    return new PayPalWithdrawalInteractor(controllerProvider.get());
  }

  public static PayPalWithdrawalInteractor_Factory create(Provider<PayPalWithdrawalController> controllerProvider) {
    // Each call returns a new factory; nothing is cached.
    return new PayPalWithdrawalInteractor_Factory(controllerProvider);
  }

  /** Proxies {@link PayPalWithdrawalInteractor#PayPalWithdrawalInteractor(PayPalWithdrawalController)}. */
  public static PayPalWithdrawalInteractor newPayPalWithdrawalInteractor(PayPalWithdrawalController controller) {
    return new PayPalWithdrawalInteractor(controller);
  }
}
