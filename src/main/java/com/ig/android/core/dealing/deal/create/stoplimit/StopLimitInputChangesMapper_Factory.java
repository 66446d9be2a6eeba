/*
 * Builds a StopLimitInputChangesMapper for Dagger from a provider of StopsLimitsAllowedProvider.
 * get resolves that provider and passes the value to the static helper, which calls the mapper
 * constructor.
 */
package com.ig.android.core.dealing.deal.create.stoplimit;

import com.ig.android.core.dealing.StopsLimitsAllowedProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopLimitInputChangesMapper_Factory implements Factory<StopLimitInputChangesMapper> {
  /**
   * Held as a Provider, so its value is fetched on each get rather than when the factory is
   * constructed.
   */
  private final Provider<StopsLimitsAllowedProvider> stopsLimitsAllowedProvider;

  public StopLimitInputChangesMapper_Factory(
      Provider<StopsLimitsAllowedProvider> stopsLimitsAllowedProvider) {
    this.stopsLimitsAllowedProvider = stopsLimitsAllowedProvider;
  }

  @Override
  public StopLimitInputChangesMapper get() {
    // Every call yields a separate mapper instance.
    return newStopLimitInputChangesMapper(stopsLimitsAllowedProvider.get());
  }

  /** Proxies {@link StopLimitInputChangesMapper#StopLimitInputChangesMapper} */
  public static StopLimitInputChangesMapper newStopLimitInputChangesMapper(
      StopsLimitsAllowedProvider stopsLimitsAllowedProvider) {
    return new StopLimitInputChangesMapper(stopsLimitsAllowedProvider);
  }
}
