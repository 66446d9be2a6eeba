/*
 * Turns an AccountBalanceSubscription into a PaymentsAccountBalanceSubscription. get() takes the
 * subscription from its provider, hands it to the BalanceModule's
 * providePaymentsAccountBalanceSubscription, and null-checks the result. The static create method
 * builds the factory. The static provide method runs the module's conversion directly on a
 * subscription the caller has already resolved.
 */
package com.ig.android.core.app.di;

import com.zenmeria.android.accounts.account.subscription.AccountBalanceSubscription;
import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalanceModule_ProvidePaymentsAccountBalanceSubscriptionFactory implements Factory<PaymentsAccountBalanceSubscription> {
  private final BalanceModule module;

  private final Provider<AccountBalanceSubscription> subscriptionProvider;

  public BalanceModule_ProvidePaymentsAccountBalanceSubscriptionFactory(
      BalanceModule module, Provider<AccountBalanceSubscription> subscriptionProvider) {
    this.module = module;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static BalanceModule_ProvidePaymentsAccountBalanceSubscriptionFactory create(
      BalanceModule module, Provider<AccountBalanceSubscription> subscriptionProvider) {
    return new BalanceModule_ProvidePaymentsAccountBalanceSubscriptionFactory(module, subscriptionProvider);
  }

  public static PaymentsAccountBalanceSubscription providePaymentsAccountBalanceSubscription(
      BalanceModule instance, AccountBalanceSubscription subscription) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePaymentsAccountBalanceSubscription(subscription), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentsAccountBalanceSubscription get() {
    // The source subscription is requested again from its provider on every get() call, and no
    // converted result is kept.
    return providePaymentsAccountBalanceSubscription(module, subscriptionProvider.get());
  }
}
