/*
 * Builds a ResultingBalancePresenter from the balance interactor, a DecimalFormat and the account
 * info provider. Each get() resolves all three providers in constructor order and builds a new
 * presenter, and the static method does the same from objects the caller already holds.
 */
package com.zenmeria.android.payments.resultingbalance.presentation;

import com.zenmeria.android.payments.PaymentsAccountInfoProvider;
import com.zenmeria.android.payments.resultingbalance.interactor.ResultingBalanceInteractor;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class ResultingBalancePresenter_Factory implements Factory<ResultingBalancePresenter> {
  private final Provider<ResultingBalanceInteractor> interactorProvider;
  /**
   * DecimalFormat is not synchronized, so if this provider returns one shared instance, any use of
   * it from several threads needs outside coordination.
   */
  private final Provider<DecimalFormat> formatProvider;
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;

  public ResultingBalancePresenter_Factory(Provider<ResultingBalanceInteractor> interactorProvider, Provider<DecimalFormat> formatProvider, Provider<PaymentsAccountInfoProvider> accountInfoProvider) {
    this.interactorProvider = interactorProvider;
    this.formatProvider = formatProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public ResultingBalancePresenter get() {
    // The providers are read left to right. If any get() throws, no presenter is built and the
    // exception reaches the caller.
    return new ResultingBalancePresenter(interactorProvider.get(), formatProvider.get(), accountInfoProvider.get());
  }

  /** Proxies {@link ResultingBalancePresenter#ResultingBalancePresenter(ResultingBalanceInteractor, DecimalFormat, PaymentsAccountInfoProvider)}. */
  public static ResultingBalancePresenter newResultingBalancePresenter(ResultingBalanceInteractor interactor, DecimalFormat format, PaymentsAccountInfoProvider accountInfoProvider) {
    // Unlike get(), this takes the interactor, the format and the account info in the exact order
    // the constructor expects.
    return new ResultingBalancePresenter(interactor, format, accountInfoProvider);
  }
}
