/*
 * Supplies AndroidBuildConfigWrapper objects to Dagger with no dependencies, so a single lazily
 * created factory object serves every caller.
 */
package com.ig.android.core.app;

import dagger.internal.Factory;

public final class AndroidBuildConfigWrapper_Factory implements Factory<AndroidBuildConfigWrapper> {
  @Override
  public AndroidBuildConfigWrapper get() {
    return provideInstance();
  }

  public static AndroidBuildConfigWrapper provideInstance() {
    return new AndroidBuildConfigWrapper();
  }

  public static AndroidBuildConfigWrapper_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This class loads only when getInstance first runs, so JVM class initialisation creates
   * INSTANCE exactly once, even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final AndroidBuildConfigWrapper_Factory INSTANCE = new AndroidBuildConfigWrapper_Factory();
  }
}
