/*
 * Builds an ActivitiesHistoryToModelMapper whose only dependency is the
 * DealingAccountInfoProvider; get() resolves that provider and constructs a new mapper per call.
 */
package com.ig.android.core.dealing.history.mapper;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesHistoryToModelMapper_Factory implements Factory<ActivitiesHistoryToModelMapper> {
  /**
   * Holds a Provider of DealingAccountInfoProvider; the account info object is obtained only
   * through its get() call.
   */
  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public ActivitiesHistoryToModelMapper_Factory(
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.accountInfoProvider = accountInfoProvider;
  }

  public static ActivitiesHistoryToModelMapper newActivitiesHistoryToModelMapper(DealingAccountInfoProvider accountInfoProvider) {
    return new ActivitiesHistoryToModelMapper(accountInfoProvider);
  }

  public static ActivitiesHistoryToModelMapper_Factory create(
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    return new ActivitiesHistoryToModelMapper_Factory(accountInfoProvider);
  }

  @Override
  public ActivitiesHistoryToModelMapper get() {
    // Resolved again on each call, so each mapper receives whatever instance the provider returns
    // at that moment.
    return newActivitiesHistoryToModelMapper(accountInfoProvider.get());
  }
}
