/*
 * Assembles a ResultingBalanceInteractor from a source of payment amount updates and an account
 * balance subscription. Dagger calls get(), which reads both providers on every call, while the
 * static method takes ready objects.
 */
package com.zenmeria.android.payments.resultingbalance.interactor;

import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates;
import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultingBalanceInteractor_Factory implements Factory<ResultingBalanceInteractor> {
  private final Provider<PaymentAmountUpdates> updatesProvider;
  /**
   * The two providers are held for the factory's lifetime and are read only inside get().
   */
  private final Provider<PaymentsAccountBalanceSubscription> subscriptionProvider;

  public ResultingBalanceInteractor_Factory(Provider<PaymentAmountUpdates> updatesProvider, Provider<PaymentsAccountBalanceSubscription> subscriptionProvider) {
    this.updatesProvider = updatesProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public ResultingBalanceInteractor get() {
    // The updates are passed first and the subscription second, matching the constructor. Both are
    // fetched on each call, so a given interactor may receive fresh or shared objects depending on
    // their bindings.
    return new ResultingBalanceInteractor(updatesProvider.get(), subscriptionProvider.get());
  }

  /** Proxies {@link ResultingBalanceInteractor#ResultingBalanceInteractor(PaymentAmountUpdates, PaymentsAccountBalanceSubscription)}. */
  public static ResultingBalanceInteractor newResultingBalanceInteractor(PaymentAmountUpdates updates, PaymentsAccountBalanceSubscription subscription) {
    // This builds the interactor without any provider, for callers that already hold both objects.
    return new ResultingBalanceInteractor(updates, subscription);
  }
}
