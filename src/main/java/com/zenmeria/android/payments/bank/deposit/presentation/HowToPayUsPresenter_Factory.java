/*
 * Builds HowToPayUsPresenter objects for Dagger from three providers: the bank account deposit
 * interactor, the network connection observer and the payments tracker. get resolves all three
 * providers on every call and passes the values to newInstance, which calls the presenter
 * constructor. Because the factory holds only providers, a new presenter is built on each get,
 * around whatever values the providers return at that time.
 */
package com.zenmeria.android.payments.bank.deposit.presentation;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.payments.bank.deposit.interactor.BankAccountDepositInteractor;
import com.zenmeria.android.payments.tracking.PaymentsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToPayUsPresenter_Factory implements Factory<HowToPayUsPresenter> {
  private final Provider<BankAccountDepositInteractor> interactorProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<PaymentsTracker> trackerProvider;

  public HowToPayUsPresenter_Factory(Provider<BankAccountDepositInteractor> interactorProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<PaymentsTracker> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.observerProvider = observerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HowToPayUsPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // interactor, observer, tracker.
    return newInstance(interactorProvider.get(), observerProvider.get(), trackerProvider.get());
  }

  public static HowToPayUsPresenter newInstance(BankAccountDepositInteractor interactor,
      NetworkConnectionObserver observer, PaymentsTracker tracker) {
    return new HowToPayUsPresenter(interactor, observer, tracker);
  }
}
