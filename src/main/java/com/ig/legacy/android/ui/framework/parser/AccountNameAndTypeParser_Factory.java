/*
 * Dagger factory for AccountNameAndTypeParser that holds providers for its two dependencies rather
 * than the values themselves. get asks both providers for a value on each call and builds a new
 * parser from them. The static newInstance builds a parser directly from given values, and create
 * wraps the providers in a new factory.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountNameAndTypeParser_Factory implements Factory<AccountNameAndTypeParser> {
  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<Resources> resourcesProvider;

  public AccountNameAndTypeParser_Factory(
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<Resources> resourcesProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AccountNameAndTypeParser get() {
    return newInstance(accountInfoProvider.get(), resourcesProvider.get());
  }

  public static AccountNameAndTypeParser newInstance(LegacyAccountInfoProvider accountInfoProvider,
      Resources resources) {
    return new AccountNameAndTypeParser(accountInfoProvider, resources);
  }

  public static AccountNameAndTypeParser_Factory create(
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<Resources> resourcesProvider) {
    return new AccountNameAndTypeParser_Factory(accountInfoProvider, resourcesProvider);
  }
}
