/*
 * Builds AvailableToWithdrawPresenter objects from the available funds interactor, the account
 * info provider and a DecimalFormat. Each get() resolves all three providers afresh and passes
 * them in that order, and the static method does the same with objects the caller holds.
 */
package com.zenmeria.android.payments.subscription.presentation;

import com.zenmeria.android.payments.PaymentsAccountInfoProvider;
import com.zenmeria.android.payments.subscription.AvailableFundsInteractor;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class AvailableToWithdrawPresenter_Factory implements Factory<AvailableToWithdrawPresenter> {
  private final Provider<AvailableFundsInteractor> interactorProvider;
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;
  /**
   * Because DecimalFormat is not synchronized, a format shared through this provider needs outside
   * coordination if presenters use it from several threads.
   */
  private final Provider<DecimalFormat> formatProvider;

  public AvailableToWithdrawPresenter_Factory(Provider<AvailableFundsInteractor> interactorProvider, Provider<PaymentsAccountInfoProvider> accountInfoProvider, Provider<DecimalFormat> formatProvider) {
    this.interactorProvider = interactorProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.formatProvider = formatProvider;
  }

  @Override
  public AvailableToWithdrawPresenter get() {
    // The argument order here (interactor, account info, format) differs from the balance
    // presenter's factory, so the two constructors cannot be swapped.
    return new AvailableToWithdrawPresenter(interactorProvider.get(), accountInfoProvider.get(), formatProvider.get());
  }

  /** Proxies {@link AvailableToWithdrawPresenter#AvailableToWithdrawPresenter(AvailableFundsInteractor, PaymentsAccountInfoProvider, DecimalFormat)}. */
  public static AvailableToWithdrawPresenter newAvailableToWithdrawPresenter(AvailableFundsInteractor interactor, PaymentsAccountInfoProvider accountInfoProvider, DecimalFormat format) {
    // This builds a presenter directly from ready objects, with no providers involved.
    return new AvailableToWithdrawPresenter(interactor, accountInfoProvider, format);
  }
}
