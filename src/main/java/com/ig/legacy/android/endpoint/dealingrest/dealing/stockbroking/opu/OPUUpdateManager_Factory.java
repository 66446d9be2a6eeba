/*
 * Dagger factory for OPUUpdateManager, which needs no dependencies.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu;

import dagger.internal.Factory;

public final class OPUUpdateManager_Factory implements Factory<OPUUpdateManager> {
  /**
   * One shared factory instance is enough since it holds no state. Each get still creates a new
   * manager.
   */
  private static final OPUUpdateManager_Factory INSTANCE = new OPUUpdateManager_Factory();

  @Override
  public OPUUpdateManager get() {
    return newInstance();
  }

  public static OPUUpdateManager_Factory create() {
    return INSTANCE;
  }

  public static OPUUpdateManager newInstance() {
    return new OPUUpdateManager();
  }
}
