/*
 * Supplies MtfOrdersGrouper instances, which take no constructor arguments.
 */
package com.ig.android.core.dealing.orders.presentation;

import dagger.internal.Factory;

public final class MtfOrdersGrouper_Factory implements Factory<MtfOrdersGrouper> {
  @Override
  public MtfOrdersGrouper get() {
    return newInstance();
  }

  public static MtfOrdersGrouper_Factory create() {
    // Returns the one factory instance, created when InstanceHolder is first initialised. The
    // grouper returned by get() is still new on each call.
    return InstanceHolder.INSTANCE;
  }

  public static MtfOrdersGrouper newInstance() {
    return new MtfOrdersGrouper();
  }

  private static final class InstanceHolder {
    private static final MtfOrdersGrouper_Factory INSTANCE = new MtfOrdersGrouper_Factory();
  }
}
