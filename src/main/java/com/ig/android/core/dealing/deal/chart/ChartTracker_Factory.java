/*
 * Supplies new ChartTracker instances, which need no dependencies, through one shared factory that
 * holds no state and is returned by create().
 */
package com.ig.android.core.dealing.deal.chart;

import dagger.internal.Factory;

public final class ChartTracker_Factory implements Factory<ChartTracker> {
  @Override
  public ChartTracker get() {
    return newInstance();
  }

  public static ChartTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChartTracker newInstance() {
    return new ChartTracker();
  }

  /**
   * Created on the first create() call, and JVM class loading makes that initialisation
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ChartTracker_Factory INSTANCE = new ChartTracker_Factory();
  }
}
