/*
 * Dagger factory for Heartbeat. get asks the stored TimeProvider provider for a value on each call
 * and passes it to newInstance, which calls the package-private constructor.
 */
package com.ig.legacy.android.heartbeat;

import com.ig.android.core.base.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Heartbeat_Factory implements Factory<Heartbeat> {
  private final Provider<TimeProvider> timeProvider;

  public Heartbeat_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public Heartbeat get() {
    return newInstance(timeProvider.get());
  }

  public static Heartbeat_Factory create(Provider<TimeProvider> timeProvider) {
    return new Heartbeat_Factory(timeProvider);
  }

  public static Heartbeat newInstance(TimeProvider timeProvider) {
    return new Heartbeat(timeProvider);
  }
}
