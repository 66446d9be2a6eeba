/*
 * Supplies CustomWatchlistFirstComparator instances to Dagger; the comparator needs no
 * dependencies, so get only delegates to newInstance, which returns a new comparator on each call.
 */
package com.zenmeria.android.markets.network.interactors;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class CustomWatchlistFirstComparator_Factory implements Factory<CustomWatchlistFirstComparator> {
  public CustomWatchlistFirstComparator_Factory() {
  }

  @Override
  public CustomWatchlistFirstComparator get() {
    return newInstance();
  }

  public static CustomWatchlistFirstComparator_Factory create() {
    // Returns one shared stateless factory, created lazily when the JVM first initializes the
    // holder class.
    return CustomWatchlistFirstComparatorFactoryHolder.INSTANCE;
  }

  public static CustomWatchlistFirstComparator newInstance() {
    return new CustomWatchlistFirstComparator();
  }

  private static final class CustomWatchlistFirstComparatorFactoryHolder {
    private static final CustomWatchlistFirstComparator_Factory INSTANCE = new CustomWatchlistFirstComparator_Factory();
  }
}
