/*
 * Builds a RateAppPropertyManager from stored RateAppProperties and a TimeProvider. Each get call
 * fetches both from their providers, and newInstance passes them to the constructor in that order.
 */
package com.ig.android.core.app.rateapp;

import com.ig.android.core.base.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppPropertyManager_Factory implements Factory<RateAppPropertyManager> {
  private final Provider<RateAppProperties> propertiesProvider;

  /**
   * This provider supplies the TimeProvider dependency, which is why the name repeats "Provider",
   * and each get call draws from it once.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  public RateAppPropertyManager_Factory(Provider<RateAppProperties> propertiesProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.propertiesProvider = propertiesProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public RateAppPropertyManager get() {
    return newInstance(propertiesProvider.get(), timeProviderProvider.get());
  }

  public static RateAppPropertyManager newInstance(RateAppProperties properties,
      TimeProvider timeProvider) {
    return new RateAppPropertyManager(properties, timeProvider);
  }
}
