/*
 * Creates AccountProvider instances backed by a DealingAccountInfoProvider. get() resolves that
 * dependency on each call and builds a new AccountProvider through newInstance. create() wraps a
 * Provider into a factory, and newInstance() lets callers construct the object directly.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountProvider_Factory implements Factory<AccountProvider> {
  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  public AccountProvider_Factory(Provider<DealingAccountInfoProvider> dealingAccountInfoProvider) {
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
  }

  @Override
  public AccountProvider get() {
    return newInstance(dealingAccountInfoProvider.get());
  }

  public static AccountProvider_Factory create(
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider) {
    return new AccountProvider_Factory(dealingAccountInfoProvider);
  }

  public static AccountProvider newInstance(DealingAccountInfoProvider dealingAccountInfoProvider) {
    return new AccountProvider(dealingAccountInfoProvider);
  }
}
