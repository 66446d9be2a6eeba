/*
 * Dagger factory that builds a WOUSubscriptionProvider from a LegacyAccountInfoProvider and a
 * WOUManager. It offers the constructor and newInstance but no static create method.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WOUSubscriptionProvider_Factory implements Factory<WOUSubscriptionProvider> {
  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<WOUManager> wouManagerProvider;

  public WOUSubscriptionProvider_Factory(
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<WOUManager> wouManagerProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.wouManagerProvider = wouManagerProvider;
  }

  @Override
  public WOUSubscriptionProvider get() {
    // Asks both providers on every call, so each get returns a new WOUSubscriptionProvider.
    return newInstance(accountInfoProvider.get(), wouManagerProvider.get());
  }

  /** Proxies {@link WOUSubscriptionProvider#WOUSubscriptionProvider}. */
  public static WOUSubscriptionProvider newInstance(
      LegacyAccountInfoProvider accountInfoProvider, WOUManager wouManager) {
    // The arguments go in the same order the constructor takes them: account info first, then the
    // manager.
    return new WOUSubscriptionProvider(accountInfoProvider, wouManager);
  }
}
