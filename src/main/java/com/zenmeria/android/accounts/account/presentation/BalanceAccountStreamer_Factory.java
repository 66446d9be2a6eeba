/*
 * Assembles BalanceAccountStreamer objects from an AccountInfoProvider, an
 * AccountBalanceSubscription and a java.text.DecimalFormat. get() resolves each provider once and
 * hands the three values to newInstance, which calls the constructor, so every get() returns a new
 * streamer.
 */
package com.zenmeria.android.accounts.account.presentation;

import com.zenmeria.android.accounts.account.model.AccountInfoProvider;
import com.zenmeria.android.accounts.account.subscription.AccountBalanceSubscription;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class BalanceAccountStreamer_Factory implements Factory<BalanceAccountStreamer> {
  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<AccountBalanceSubscription> subscriptionProvider;

  private final Provider<DecimalFormat> formatProvider;

  public BalanceAccountStreamer_Factory(Provider<AccountInfoProvider> accountInfoProvider,
      Provider<AccountBalanceSubscription> subscriptionProvider,
      Provider<DecimalFormat> formatProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.formatProvider = formatProvider;
  }

  @Override
  public BalanceAccountStreamer get() {
    // Arguments are resolved left to right, in the order they appear, as Java evaluates method
    // arguments.
    return newInstance(accountInfoProvider.get(), subscriptionProvider.get(), formatProvider.get());
  }

  /**
   * Lets a caller build a streamer from values it already holds, without any provider.
   */
  public static BalanceAccountStreamer newInstance(AccountInfoProvider accountInfoProvider,
      AccountBalanceSubscription subscription, DecimalFormat format) {
    return new BalanceAccountStreamer(accountInfoProvider, subscription, format);
  }
}
