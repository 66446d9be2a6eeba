/*
 * Assembles HelpGuideEnabledProviderImpl from account info, a boolean flag and an
 * Expensive<SwrveAbTesting>. The factory holds one provider per input. get() resolves them in
 * constructor order, and newInstance passes the values through unchanged.
 */
package com.ig.android.core.app.tracking.swrve;

import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting;
import com.ig.android.core.app.interactor.AccountInfoProviderImpl;
import com.ig.android.core.base.Expensive;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpGuideEnabledProviderImpl_Factory
    implements Factory<HelpGuideEnabledProviderImpl> {
  private final Provider<AccountInfoProviderImpl> accountInfoProvider;

  /**
   * Supplies a boxed Boolean that is unboxed to a primitive when passed to newInstance. A null
   * from this provider therefore throws NullPointerException inside get().
   */
  private final Provider<Boolean> flagProvider;

  private final Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider;

  public HelpGuideEnabledProviderImpl_Factory(
      Provider<AccountInfoProviderImpl> accountInfoProvider,
      Provider<Boolean> flagProvider,
      Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.flagProvider = flagProvider;
    this.swrveAbTestingProvider = swrveAbTestingProvider;
  }

  @Override
  public HelpGuideEnabledProviderImpl get() {
    // Providers are resolved left to right, account info first and Swrve last. A new instance is
    // built on each call.
    return newInstance(accountInfoProvider.get(), flagProvider.get(), swrveAbTestingProvider.get());
  }

  public static HelpGuideEnabledProviderImpl_Factory create(
      Provider<AccountInfoProviderImpl> accountInfoProvider,
      Provider<Boolean> flagProvider,
      Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider) {
    return new HelpGuideEnabledProviderImpl_Factory(
        accountInfoProvider, flagProvider, swrveAbTestingProvider);
  }

  public static HelpGuideEnabledProviderImpl newInstance(
      AccountInfoProviderImpl accountInfoProvider,
      boolean flagProvider,
      Expensive<SwrveAbTesting> swrveAbTesting) {
    return new HelpGuideEnabledProviderImpl(accountInfoProvider, flagProvider, swrveAbTesting);
  }
}
