/*
 * Creates StopAndLimitFormatterImpl objects, which need no dependencies. Each get call constructs
 * a new one.
 */
package com.ig.android.core.dealing;

import dagger.internal.Factory;

public final class StopAndLimitFormatterImpl_Factory implements Factory<StopAndLimitFormatterImpl> {
  @Override
  public StopAndLimitFormatterImpl get() {
    return newInstance();
  }

  public static StopAndLimitFormatterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StopAndLimitFormatterImpl newInstance() {
    return new StopAndLimitFormatterImpl();
  }

  /**
   * The JVM creates this shared factory only when create() first reaches the holder class.
   */
  private static final class InstanceHolder {
    private static final StopAndLimitFormatterImpl_Factory INSTANCE = new StopAndLimitFormatterImpl_Factory();
  }
}
