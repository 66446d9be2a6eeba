/*
 * Dagger factory for IgHosts that needs no inputs, so a single factory object is shared through a
 * lazily loaded holder class.
 */
package com.ig.android.core.app;

import dagger.internal.Factory;

public final class IgHosts_Factory implements Factory<IgHosts> {
  @Override
  public IgHosts get() {
    return provideInstance();
  }

  public static IgHosts provideInstance() {
    return new IgHosts();
  }

  public static IgHosts_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final IgHosts_Factory INSTANCE = new IgHosts_Factory();
  }
}
