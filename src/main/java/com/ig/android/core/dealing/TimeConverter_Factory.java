/*
 * Creates a TimeConverter from the TimeZoneConfiguration that its provider returns on each get
 * call. create and newInstance let callers build the factory or the converter without an instance.
 */
package com.ig.android.core.dealing;

import com.ig.android.core.base.time.TimeZoneConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeConverter_Factory implements Factory<TimeConverter> {
  private final Provider<TimeZoneConfiguration> timeZoneProvider;

  public TimeConverter_Factory(Provider<TimeZoneConfiguration> timeZoneProvider) {
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public TimeConverter get() {
    return newInstance(timeZoneProvider.get());
  }

  /**
   * Returns a new factory around the given provider on each call, with no caching.
   */
  public static TimeConverter_Factory create(Provider<TimeZoneConfiguration> timeZoneProvider) {
    return new TimeConverter_Factory(timeZoneProvider);
  }

  public static TimeConverter newInstance(TimeZoneConfiguration timeZoneConfiguration) {
    return new TimeConverter(timeZoneConfiguration);
  }
}
