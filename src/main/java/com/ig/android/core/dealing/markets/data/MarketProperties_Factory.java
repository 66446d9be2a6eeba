/*
 * Supplies MarketProperties objects, which need no dependencies. create returns one shared
 * factory, while get and newInstance build a fresh object on every call.
 */
package com.ig.android.core.dealing.markets.data;

import dagger.internal.Factory;

public final class MarketProperties_Factory implements Factory<MarketProperties> {
  @Override
  public MarketProperties get() {
    return newInstance();
  }

  public static MarketProperties_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketProperties newInstance() {
    return new MarketProperties();
  }

  /**
   * This holder defers building the shared factory until create() first reads INSTANCE. JVM class
   * initialization makes sure that happens only once.
   */
  private static final class InstanceHolder {
    private static final MarketProperties_Factory INSTANCE = new MarketProperties_Factory();
  }
}
