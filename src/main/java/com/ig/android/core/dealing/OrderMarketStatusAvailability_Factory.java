/*
 * Creates a new OrderMarketStatusAvailability on each get call, passing in the MarketProperties
 * that the provider returns at that moment.
 */
package com.ig.android.core.dealing;

import com.ig.android.core.dealing.markets.data.MarketProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMarketStatusAvailability_Factory implements Factory<OrderMarketStatusAvailability> {
  private final Provider<MarketProperties> marketPropertiesProvider;

  public OrderMarketStatusAvailability_Factory(Provider<MarketProperties> marketPropertiesProvider) {
    this.marketPropertiesProvider = marketPropertiesProvider;
  }

  @Override
  public OrderMarketStatusAvailability get() {
    return newInstance(marketPropertiesProvider.get());
  }

  /**
   * Builds the object from market properties the caller already holds, without going through the
   * provider.
   */
  public static OrderMarketStatusAvailability newInstance(MarketProperties marketProperties) {
    return new OrderMarketStatusAvailability(marketProperties);
  }
}
