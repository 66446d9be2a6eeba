/*
 * Dagger factory that builds an OPUSubscriptionProvider from a LegacyAccountInfoProvider and an
 * OPUManager. It pulls both from their injected providers each time get is called.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OPUSubscriptionProvider_Factory implements Factory<OPUSubscriptionProvider> {
  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<OPUManager> opuManagerProvider;

  public OPUSubscriptionProvider_Factory(
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<OPUManager> opuManagerProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.opuManagerProvider = opuManagerProvider;
  }

  @Override
  public OPUSubscriptionProvider get() {
    // Both providers are asked on each get, so how widely the dependencies are shared depends on
    // how they are bound, not on this factory.
    return newInstance(accountInfoProvider.get(), opuManagerProvider.get());
  }

  public static OPUSubscriptionProvider_Factory create(
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<OPUManager> opuManagerProvider) {
    return new OPUSubscriptionProvider_Factory(accountInfoProvider, opuManagerProvider);
  }

  /** Proxies {@link OPUSubscriptionProvider#OPUSubscriptionProvider}. */
  public static OPUSubscriptionProvider newInstance(
      LegacyAccountInfoProvider accountInfoProvider, OPUManager opuManager) {
    // The arguments are passed in the same order they are declared: account info first, then the
    // manager.
    return new OPUSubscriptionProvider(accountInfoProvider, opuManager);
  }
}
