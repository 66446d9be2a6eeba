/*
 * Creates AccountTypeToAddableAccountMapper objects that need only a WebHostUrlProvider, which is
 * fetched from its provider each time get runs.
 */
package com.zenmeria.android.accounts.addaccount;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountTypeToAddableAccountMapper_Factory implements Factory<AccountTypeToAddableAccountMapper> {
  private final Provider<WebHostUrlProvider> webHostUrlProvider;

  public AccountTypeToAddableAccountMapper_Factory(Provider<WebHostUrlProvider> webHostUrlProvider) {
    this.webHostUrlProvider = webHostUrlProvider;
  }

  @Override
  public AccountTypeToAddableAccountMapper get() {
    return newInstance(webHostUrlProvider.get());
  }

  public static AccountTypeToAddableAccountMapper_Factory create(
      Provider<WebHostUrlProvider> webHostUrlProvider) {
    return new AccountTypeToAddableAccountMapper_Factory(webHostUrlProvider);
  }

  /**
   * Lets a caller pass a WebHostUrlProvider it built itself, for example through
   * WebHostUrlProvider_Factory.newInstance, without wrapping it in a provider.
   */
  public static AccountTypeToAddableAccountMapper newInstance(WebHostUrlProvider webHostUrlProvider) {
    return new AccountTypeToAddableAccountMapper(webHostUrlProvider);
  }
}
