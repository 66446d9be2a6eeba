/*
 * Supplies DealingProcessor objects with no dependencies. create() always returns one
 * holder-initialised factory, yet each get() or newInstance() call constructs a new processor.
 */
package com.ig.android.core.dealing.deal;

import dagger.internal.Factory;

public final class DealingProcessor_Factory implements Factory<DealingProcessor> {
  @Override
  public DealingProcessor get() {
    return newInstance();
  }

  public static DealingProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DealingProcessor newInstance() {
    return new DealingProcessor();
  }

  private static final class InstanceHolder {
    private static final DealingProcessor_Factory INSTANCE = new DealingProcessor_Factory();
  }
}
