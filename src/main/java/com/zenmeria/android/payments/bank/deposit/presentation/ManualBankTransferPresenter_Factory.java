/*
 * Builds ManualBankTransferPresenter objects from a provider of UkBankAccountInteractor and a
 * provider of PaymentsTracker. Unlike some sibling factories it has no static create method, so
 * callers use the constructor. get resolves both providers and hands the values to newInstance.
 */
package com.zenmeria.android.payments.bank.deposit.presentation;

import com.zenmeria.android.payments.bank.deposit.interactor.UkBankAccountInteractor;
import com.zenmeria.android.payments.tracking.PaymentsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualBankTransferPresenter_Factory implements Factory<ManualBankTransferPresenter> {
  private final Provider<UkBankAccountInteractor> interactorProvider;

  private final Provider<PaymentsTracker> trackerProvider;

  public ManualBankTransferPresenter_Factory(Provider<UkBankAccountInteractor> interactorProvider,
      Provider<PaymentsTracker> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ManualBankTransferPresenter get() {
    // The interactor provider is queried before the tracker provider, and each call produces a
    // separate presenter.
    return newInstance(interactorProvider.get(), trackerProvider.get());
  }

  public static ManualBankTransferPresenter newInstance(UkBankAccountInteractor interactor,
      PaymentsTracker tracker) {
    return new ManualBankTransferPresenter(interactor, tracker);
  }
}
