/*
 * Supplies RateAppEventsCommunicator objects, which need no dependencies, so every get call builds
 * a fresh one through newInstance.
 */
package com.ig.android.core.app.rateapp;

import dagger.internal.Factory;

public final class RateAppEventsCommunicator_Factory implements Factory<RateAppEventsCommunicator> {
  @Override
  public RateAppEventsCommunicator get() {
    return newInstance();
  }

  public static RateAppEventsCommunicator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RateAppEventsCommunicator newInstance() {
    return new RateAppEventsCommunicator();
  }

  /**
   * This holder class is loaded on the first create call, which gives one shared factory object
   * without any locking code.
   */
  private static final class InstanceHolder {
    private static final RateAppEventsCommunicator_Factory INSTANCE = new RateAppEventsCommunicator_Factory();
  }
}
