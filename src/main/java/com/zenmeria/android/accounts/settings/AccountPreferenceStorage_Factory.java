/*
 * Creates AccountPreferenceStorage instances for Dagger from a SharedPreferences and an
 * AccountInfoProvider. get() pulls both from their providers, in that order, and passes them to
 * newInstance, which calls the constructor. No module is involved, and there is no null check
 * because a constructor result cannot be null.
 */
package com.zenmeria.android.accounts.settings;

import android.content.SharedPreferences;

import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPreferenceStorage_Factory implements Factory<AccountPreferenceStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  public AccountPreferenceStorage_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public AccountPreferenceStorage get() {
    // Every call yields a new AccountPreferenceStorage built from freshly resolved dependencies.
    return newInstance(preferencesProvider.get(), accountInfoProvider.get());
  }

  public static AccountPreferenceStorage_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    return new AccountPreferenceStorage_Factory(preferencesProvider, accountInfoProvider);
  }

  /**
   * Used by get() and by any caller that already holds the two dependencies; it passes the
   * arguments through unchanged.
   */
  public static AccountPreferenceStorage newInstance(SharedPreferences preferences,
      AccountInfoProvider accountInfoProvider) {
    return new AccountPreferenceStorage(preferences, accountInfoProvider);
  }
}
