/*
 * Assembles AlertLsUpdatesInteractor from three dependencies: account information, the alert
 * update subscription and the update mapper. get() resolves the three Providers and passes them,
 * in constructor order, to newInstance. newInstance is the only place in this file where the
 * interactor is constructed.
 */
package com.ig.android.core.dealing.alerts.ls;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertLsUpdatesInteractor_Factory implements Factory<AlertLsUpdatesInteractor> {
  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  private final Provider<AlertLsUpdatesSubscription> subscriptionProvider;

  private final Provider<AlertLsUpdateMapper> mapperProvider;

  public AlertLsUpdatesInteractor_Factory(
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<AlertLsUpdatesSubscription> subscriptionProvider,
      Provider<AlertLsUpdateMapper> mapperProvider) {
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AlertLsUpdatesInteractor get() {
    // Providers are queried in the order account info, subscription, mapper. An exception thrown
    // by any of them propagates out of get() before the interactor is built.
    return newInstance(dealingAccountInfoProvider.get(), subscriptionProvider.get(), mapperProvider.get());
  }

  public static AlertLsUpdatesInteractor_Factory create(
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<AlertLsUpdatesSubscription> subscriptionProvider,
      Provider<AlertLsUpdateMapper> mapperProvider) {
    return new AlertLsUpdatesInteractor_Factory(dealingAccountInfoProvider, subscriptionProvider, mapperProvider);
  }

  /**
   * Arguments must follow the interactor constructor's order, and newInstance performs no null
   * checks of its own.
   */
  public static AlertLsUpdatesInteractor newInstance(
      DealingAccountInfoProvider dealingAccountInfoProvider,
      AlertLsUpdatesSubscription subscription, AlertLsUpdateMapper mapper) {
    return new AlertLsUpdatesInteractor(dealingAccountInfoProvider, subscription, mapper);
  }
}
