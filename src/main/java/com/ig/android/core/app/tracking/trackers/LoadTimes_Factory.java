/*
 * Creates LoadTimes objects around a TimeProvider supplied through Dagger.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.base.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadTimes_Factory implements Factory<LoadTimes> {
  private final Provider<TimeProvider> timeProvider;

  public LoadTimes_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public LoadTimes get() {
    // Each call builds a new LoadTimes; the factory keeps no instance between calls.
    return newInstance(timeProvider.get());
  }

  public static LoadTimes_Factory create(Provider<TimeProvider> timeProvider) {
    return new LoadTimes_Factory(timeProvider);
  }

  public static LoadTimes newInstance(TimeProvider timeProvider) {
    return new LoadTimes(timeProvider);
  }
}
