/*
 * Dagger factory for NumberFormatter: create() hands out one shared factory, while get() builds a
 * new formatter every time.
 */
package com.ig.android.core.base;

import dagger.internal.Factory;

public final class NumberFormatter_Factory implements Factory<NumberFormatter> {
  @Override
  public NumberFormatter get() {
    return newInstance();
  }

  public static NumberFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumberFormatter newInstance() {
    return new NumberFormatter();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely, on the first create() call.
     */
    private static final NumberFormatter_Factory INSTANCE = new NumberFormatter_Factory();
  }
}
