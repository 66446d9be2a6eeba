/*
 * Dagger factory for SupportedIgLocalesProviderImp, which takes no dependencies, so one shared
 * factory object serves all callers.
 */
package com.ig.android.core.app.locale;

import dagger.internal.Factory;

public final class SupportedIgLocalesProviderImp_Factory implements Factory<SupportedIgLocalesProviderImp> {
  @Override
  public SupportedIgLocalesProviderImp get() {
    return newInstance();
  }

  public static SupportedIgLocalesProviderImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupportedIgLocalesProviderImp newInstance() {
    return new SupportedIgLocalesProviderImp();
  }

  /**
   * INSTANCE is built when create() first touches this holder; JVM class initialization runs only
   * once, so concurrent first calls still share one factory.
   */
  private static final class InstanceHolder {
    private static final SupportedIgLocalesProviderImp_Factory INSTANCE = new SupportedIgLocalesProviderImp_Factory();
  }
}
