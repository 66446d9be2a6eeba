/*
 * Dagger factory for ApplicationLifecycle; it takes no inputs and shares one factory object
 * through a holder class.
 */
package com.ig.android.core.app;

import dagger.internal.Factory;

public final class ApplicationLifecycle_Factory implements Factory<ApplicationLifecycle> {
  @Override
  public ApplicationLifecycle get() {
    // Each call builds a fresh ApplicationLifecycle; nothing here caches it.
    return provideInstance();
  }

  public static ApplicationLifecycle provideInstance() {
    return new ApplicationLifecycle();
  }

  public static ApplicationLifecycle_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final ApplicationLifecycle_Factory INSTANCE = new ApplicationLifecycle_Factory();
  }
}
