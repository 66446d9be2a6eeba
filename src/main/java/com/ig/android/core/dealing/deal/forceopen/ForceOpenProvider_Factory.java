/*
 * Dagger factory that builds a new ForceOpenProvider on every get() call, using the
 * DealingAccountInfoProvider that the stored provider returns at that moment.
 */
package com.ig.android.core.dealing.deal.forceopen;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceOpenProvider_Factory implements Factory<ForceOpenProvider> {
  /**
   * This field holds the javax.inject Provider that wraps the account info dependency, not the
   * dependency itself.
   */
  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  public ForceOpenProvider_Factory(
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider) {
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
  }

  @Override
  public ForceOpenProvider get() {
    return newInstance(dealingAccountInfoProvider.get());
  }

  public static ForceOpenProvider newInstance(DealingAccountInfoProvider dealingAccountInfoProvider) {
    return new ForceOpenProvider(dealingAccountInfoProvider);
  }
}
