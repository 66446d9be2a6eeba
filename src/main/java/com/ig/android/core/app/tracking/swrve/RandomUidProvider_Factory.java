/*
 * Builds RandomUidProvider, which takes no dependencies; get() and newInstance each return a new
 * instance on every call.
 */
package com.ig.android.core.app.tracking.swrve;

import dagger.internal.Factory;

public final class RandomUidProvider_Factory implements Factory<RandomUidProvider> {
  @Override
  public RandomUidProvider get() {
    return newInstance();
  }

  public static RandomUidProvider newInstance() {
    return new RandomUidProvider();
  }

  private static final class InstanceHolder {
    static {
      new RandomUidProvider_Factory();
    }
  }
}
