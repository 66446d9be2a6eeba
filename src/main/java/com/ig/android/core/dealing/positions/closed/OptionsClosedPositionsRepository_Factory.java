/*
 * Assembles OptionsClosedPositionsRepository from four dependencies: a time source, the
 * closed-positions API, the closing-trade response mapper and account info. create stores the four
 * providers, get resolves each of them at call time, and newInstance passes the concrete values
 * straight to the repository constructor in the same order.
 */
package com.ig.android.core.dealing.positions.closed;

import com.ig.android.core.base.time.TimeProvider;
import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionsClosedPositionsRepository_Factory
    implements Factory<OptionsClosedPositionsRepository> {
  private final Provider<TimeProvider> timeProvider;

  private final Provider<OptionsClosedPositionsApi> apiProvider;

  private final Provider<OptionsClosingTradeResponseMapper> mapperProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public OptionsClosedPositionsRepository_Factory(
      Provider<TimeProvider> timeProvider,
      Provider<OptionsClosedPositionsApi> apiProvider,
      Provider<OptionsClosingTradeResponseMapper> mapperProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.timeProvider = timeProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public OptionsClosedPositionsRepository get() {
    // Resolution happens per call, so every get yields a new repository; whether the time source,
    // API, mapper and account info are shared between repositories depends on how their own
    // bindings are scoped.
    return newInstance(
        timeProvider.get(), apiProvider.get(), mapperProvider.get(), accountInfoProvider.get());
  }

  public static OptionsClosedPositionsRepository_Factory create(
      Provider<TimeProvider> timeProvider,
      Provider<OptionsClosedPositionsApi> apiProvider,
      Provider<OptionsClosingTradeResponseMapper> mapperProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    return new OptionsClosedPositionsRepository_Factory(
        timeProvider, apiProvider, mapperProvider, accountInfoProvider);
  }

  public static OptionsClosedPositionsRepository newInstance(
      TimeProvider timeProvider,
      OptionsClosedPositionsApi api,
      OptionsClosingTradeResponseMapper mapper,
      DealingAccountInfoProvider accountInfoProvider) {
    return new OptionsClosedPositionsRepository(timeProvider, api, mapper, accountInfoProvider);
  }
}
