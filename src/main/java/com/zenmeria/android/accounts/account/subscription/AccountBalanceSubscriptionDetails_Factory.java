/*
 * Builds AccountBalanceSubscriptionDetails objects from a locale source and an equity margin
 * percentage source. The factory keeps both providers and only resolves them when get is called.
 * The static create and newInstance methods let a caller build the factory, or the object itself,
 * without going through it.
 */
package com.zenmeria.android.accounts.account.subscription;

import com.ig.android.core.account.EquityMarginPctProvider;
import com.ig.android.core.base.locale.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBalanceSubscriptionDetails_Factory implements Factory<AccountBalanceSubscriptionDetails> {
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<EquityMarginPctProvider> equityMarginPctProvider;

  public AccountBalanceSubscriptionDetails_Factory(Provider<LocaleProvider> localeProvider,
      Provider<EquityMarginPctProvider> equityMarginPctProvider) {
    this.localeProvider = localeProvider;
    this.equityMarginPctProvider = equityMarginPctProvider;
  }

  @Override
  public AccountBalanceSubscriptionDetails get() {
    // Both providers are asked again on every call, so each get returns a new details object; the
    // locale is fetched first because Java evaluates arguments left to right.
    return newInstance(localeProvider.get(), equityMarginPctProvider.get());
  }

  public static AccountBalanceSubscriptionDetails_Factory create(
      Provider<LocaleProvider> localeProvider, Provider<EquityMarginPctProvider> equityMarginPctProvider) {
    return new AccountBalanceSubscriptionDetails_Factory(localeProvider, equityMarginPctProvider);
  }

  public static AccountBalanceSubscriptionDetails newInstance(LocaleProvider localeProvider,
      EquityMarginPctProvider equityMarginPctProvider) {
    return new AccountBalanceSubscriptionDetails(localeProvider, equityMarginPctProvider);
  }
}
