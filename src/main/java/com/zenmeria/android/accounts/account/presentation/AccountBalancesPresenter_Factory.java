/*
 * Creates AccountBalancesPresenter objects for Dagger from three providers: account info, a
 * BalanceAccountStreamer and a LocaleProvider. get() resolves all three and passes them to
 * newInstance, which calls the constructor, so every get() call yields a new presenter.
 */
package com.zenmeria.android.accounts.account.presentation;

import com.ig.android.core.base.locale.LocaleProvider;
import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBalancesPresenter_Factory implements Factory<AccountBalancesPresenter> {
  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<BalanceAccountStreamer> streamerProvider;

  private final Provider<LocaleProvider> localeProvider;

  public AccountBalancesPresenter_Factory(Provider<AccountInfoProvider> accountInfoProvider,
      Provider<BalanceAccountStreamer> streamerProvider, Provider<LocaleProvider> localeProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.streamerProvider = streamerProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AccountBalancesPresenter get() {
    // Providers are queried in constructor-argument order, each once per get() call.
    return newInstance(accountInfoProvider.get(), streamerProvider.get(), localeProvider.get());
  }

  /**
   * Usable without a factory when the dependencies are already at hand.
   */
  public static AccountBalancesPresenter newInstance(AccountInfoProvider accountInfoProvider,
      BalanceAccountStreamer streamer, LocaleProvider localeProvider) {
    return new AccountBalancesPresenter(accountInfoProvider, streamer, localeProvider);
  }
}
