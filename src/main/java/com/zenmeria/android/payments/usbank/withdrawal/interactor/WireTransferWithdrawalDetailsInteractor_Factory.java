/*
 * Builds WireTransferWithdrawalDetailsInteractor objects for Dagger from two providers, a
 * UsBankAccountWithdrawalController and a NetworkConnectionObserver. get() resolves both and hands
 * them to newInstance in constructor order; create wraps the two providers in a new factory. The
 * withdrawal presenter factory receives this interactor type only through a Lazy, so the
 * interactor reaches that presenter only when the presenter first asks for it.
 */
package com.zenmeria.android.payments.usbank.withdrawal.interactor;

import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalController;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireTransferWithdrawalDetailsInteractor_Factory
    implements Factory<WireTransferWithdrawalDetailsInteractor> {
  private final Provider<UsBankAccountWithdrawalController> controllerProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  public WireTransferWithdrawalDetailsInteractor_Factory(
      Provider<UsBankAccountWithdrawalController> controllerProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    this.controllerProvider = controllerProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  @Override
  public WireTransferWithdrawalDetailsInteractor get() {
    return newInstance(controllerProvider.get(), networkConnectionObserverProvider.get());
  }

  /**
   * The parameter name differs from the field it fills, but the constructor stores it as
   * networkConnectionObserverProvider.
   */
  public static WireTransferWithdrawalDetailsInteractor_Factory create(
      Provider<UsBankAccountWithdrawalController> controllerProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider) {
    return new WireTransferWithdrawalDetailsInteractor_Factory(controllerProvider, networkObserverProvider);
  }

  public static WireTransferWithdrawalDetailsInteractor newInstance(
      UsBankAccountWithdrawalController controller,
      NetworkConnectionObserver networkConnectionObserver) {
    return new WireTransferWithdrawalDetailsInteractor(controller, networkConnectionObserver);
  }
}
