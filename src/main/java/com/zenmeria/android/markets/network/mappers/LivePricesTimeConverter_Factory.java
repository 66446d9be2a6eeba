/*
 * Supplies LivePricesTimeConverter instances to Dagger with no dependencies, so get only delegates
 * to newInstance, which returns a new converter per call.
 */
package com.zenmeria.android.markets.network.mappers;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class LivePricesTimeConverter_Factory implements Factory<LivePricesTimeConverter> {
  public LivePricesTimeConverter_Factory() {
  }

  @Override
  public LivePricesTimeConverter get() {
    return newInstance();
  }

  public static LivePricesTimeConverter_Factory create() {
    // The holder class initializes INSTANCE lazily on the first create, so all callers share one
    // stateless factory.
    return LivePricesTimeConverterFactoryHolder.INSTANCE;
  }

  public static LivePricesTimeConverter newInstance() {
    return new LivePricesTimeConverter();
  }

  private static final class LivePricesTimeConverterFactoryHolder {
    private static final LivePricesTimeConverter_Factory INSTANCE = new LivePricesTimeConverter_Factory();
  }
}
