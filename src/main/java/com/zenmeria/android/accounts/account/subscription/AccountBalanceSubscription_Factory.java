/*
 * Supplies AccountBalanceSubscription objects wired to a streaming client, the balance
 * subscription details and the account info source. Both get and outside callers construct the
 * subscription through newInstance. A change to the subscription's constructor has to be mirrored
 * there, in create and in the three provider fields.
 */
package com.zenmeria.android.accounts.account.subscription;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBalanceSubscription_Factory implements Factory<AccountBalanceSubscription> {
  private final Provider<RxStreamerClient> rxStreamerClientProvider;

  /**
   * A provider rather than a ready details object is held, so the details are only created when
   * get runs, not when this factory is built.
   */
  private final Provider<AccountBalanceSubscriptionDetails> balanceSubscriptionDetailsProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  public AccountBalanceSubscription_Factory(Provider<RxStreamerClient> rxStreamerClientProvider,
      Provider<AccountBalanceSubscriptionDetails> balanceSubscriptionDetailsProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    this.rxStreamerClientProvider = rxStreamerClientProvider;
    this.balanceSubscriptionDetailsProvider = balanceSubscriptionDetailsProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public AccountBalanceSubscription get() {
    // Resolves the three providers in argument order on each call and passes the results to
    // newInstance; nothing is cached, so two calls give two distinct subscriptions.
    return newInstance(rxStreamerClientProvider.get(), balanceSubscriptionDetailsProvider.get(), accountInfoProvider.get());
  }

  public static AccountBalanceSubscription_Factory create(
      Provider<RxStreamerClient> rxStreamerClientProvider,
      Provider<AccountBalanceSubscriptionDetails> balanceSubscriptionDetailsProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    return new AccountBalanceSubscription_Factory(rxStreamerClientProvider, balanceSubscriptionDetailsProvider, accountInfoProvider);
  }

  public static AccountBalanceSubscription newInstance(RxStreamerClient rxStreamerClient,
      AccountBalanceSubscriptionDetails balanceSubscriptionDetails,
      AccountInfoProvider accountInfoProvider) {
    // Static entry that skips the providers, letting a caller that already holds a client, details
    // and account info source build a subscription directly.
    return new AccountBalanceSubscription(rxStreamerClient, balanceSubscriptionDetails, accountInfoProvider);
  }
}
