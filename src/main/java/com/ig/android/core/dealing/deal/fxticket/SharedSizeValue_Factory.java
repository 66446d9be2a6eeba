/*
 * Dagger factory for SharedSizeValue. The value needs no dependencies, so get() simply constructs
 * a new one on each call.
 */
package com.ig.android.core.dealing.deal.fxticket;

import dagger.internal.Factory;

public final class SharedSizeValue_Factory implements Factory<SharedSizeValue> {
  @Override
  public SharedSizeValue get() {
    return newInstance();
  }

  public static SharedSizeValue_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedSizeValue newInstance() {
    return new SharedSizeValue();
  }

  /**
   * Lazy holder idiom: the single factory instance is created when create() first touches this
   * class.
   */
  private static final class InstanceHolder {
    private static final SharedSizeValue_Factory INSTANCE = new SharedSizeValue_Factory();
  }
}
