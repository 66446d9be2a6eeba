/*
 * Exposes a Flowable of String values. It passes an AccountBalanceSubscription, taken from its
 * provider, to the BalanceModule's provideAvailableToWithdrawStream and refuses a null stream.
 */
package com.ig.android.core.app.di;

import com.zenmeria.android.accounts.account.subscription.AccountBalanceSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class BalanceModule_ProvideAvailableToWithdrawStreamFactory implements Factory<Flowable<String>> {
  private final BalanceModule module;

  private final Provider<AccountBalanceSubscription> subscriptionProvider;

  public BalanceModule_ProvideAvailableToWithdrawStreamFactory(
      BalanceModule module, Provider<AccountBalanceSubscription> subscriptionProvider) {
    this.module = module;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static Flowable<String> provideAvailableToWithdrawStream(
      BalanceModule instance, AccountBalanceSubscription subscription) {
    // A null Flowable from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAvailableToWithdrawStream(subscription), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Flowable<String> get() {
    // The subscription is fetched each time get() runs. This class has no create method, so the
    // factory is built through its constructor.
    return provideAvailableToWithdrawStream(module, subscriptionProvider.get());
  }
}
