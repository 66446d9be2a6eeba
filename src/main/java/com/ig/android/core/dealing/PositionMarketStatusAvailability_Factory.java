/*
 * Creates a new PositionMarketStatusAvailability on each get call, using whatever MarketProperties
 * the injected provider returns at that moment.
 */
package com.ig.android.core.dealing;

import com.ig.android.core.dealing.markets.data.MarketProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionMarketStatusAvailability_Factory implements Factory<PositionMarketStatusAvailability> {
  private final Provider<MarketProperties> marketPropertiesProvider;

  public PositionMarketStatusAvailability_Factory(
      Provider<MarketProperties> marketPropertiesProvider) {
    this.marketPropertiesProvider = marketPropertiesProvider;
  }

  @Override
  public PositionMarketStatusAvailability get() {
    return newInstance(marketPropertiesProvider.get());
  }

  /**
   * Builds the object directly from market properties the caller has already resolved.
   */
  public static PositionMarketStatusAvailability newInstance(MarketProperties marketProperties) {
    return new PositionMarketStatusAvailability(marketProperties);
  }
}
