/*
 * Supplies WatchlistResponseToModelMapper instances to Dagger; the mapper takes no constructor
 * arguments, so get only calls newInstance and returns a new mapper each time.
 */
package com.zenmeria.android.markets.network.mappers;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class WatchlistResponseToModelMapper_Factory implements Factory<WatchlistResponseToModelMapper> {
  public WatchlistResponseToModelMapper_Factory() {
  }

  @Override
  public WatchlistResponseToModelMapper get() {
    return newInstance();
  }

  public static WatchlistResponseToModelMapper_Factory create() {
    // Returns the single factory held by the nested holder, created lazily when that class is
    // first initialized.
    return WatchlistResponseToModelMapperFactoryHolder.INSTANCE;
  }

  public static WatchlistResponseToModelMapper newInstance() {
    return new WatchlistResponseToModelMapper();
  }

  private static final class WatchlistResponseToModelMapperFactoryHolder {
    private static final WatchlistResponseToModelMapper_Factory INSTANCE = new WatchlistResponseToModelMapper_Factory();
  }
}
