/*
 * Builds MarketDataSubscriptionDetails objects with no dependencies. create always returns one
 * shared factory, and each get call makes a new details object.
 */
package com.ig.android.core.dealing.marketdata.subscription;

import dagger.internal.Factory;

public final class MarketDataSubscriptionDetails_Factory implements Factory<MarketDataSubscriptionDetails> {
  @Override
  public MarketDataSubscriptionDetails get() {
    return newInstance();
  }

  public static MarketDataSubscriptionDetails_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketDataSubscriptionDetails newInstance() {
    return new MarketDataSubscriptionDetails();
  }

  /**
   * Class initialization creates INSTANCE lazily, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final MarketDataSubscriptionDetails_Factory INSTANCE = new MarketDataSubscriptionDetails_Factory();
  }
}
