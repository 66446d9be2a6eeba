/*
 * Builds a KnockoutMarketsResourcesProvider for Dagger from two injected providers. get pulls one
 * account info provider and one locale provider, then hands them to newInstance, which calls the
 * constructor.
 */
package com.ig.android.core.dealing.deal.knockout;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnockoutMarketsResourcesProvider_Factory implements Factory<KnockoutMarketsResourcesProvider> {
  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  private final Provider<LocaleProvider> localeProvider;

  public KnockoutMarketsResourcesProvider_Factory(
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<LocaleProvider> localeProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public KnockoutMarketsResourcesProvider get() {
    // Each call asks both providers again, so whether the dependencies are reused depends on how
    // those providers are bound, not on this class.
    return newInstance(accountInfoProvider.get(), localeProvider.get());
  }

  public static KnockoutMarketsResourcesProvider newInstance(
      DealingAccountInfoProvider accountInfoProvider, LocaleProvider localeProvider) {
    return new KnockoutMarketsResourcesProvider(accountInfoProvider, localeProvider);
  }
}
