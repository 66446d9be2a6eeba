/*
 * Supplies AdvancedDealingOptionsDataParser instances, which need no dependencies, through one
 * shared factory that holds no state and is returned by create().
 */
package com.ig.android.core.dealing.deal.advanced;

import dagger.internal.Factory;

public final class AdvancedDealingOptionsDataParser_Factory implements Factory<AdvancedDealingOptionsDataParser> {
  @Override
  public AdvancedDealingOptionsDataParser get() {
    return newInstance();
  }

  public static AdvancedDealingOptionsDataParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvancedDealingOptionsDataParser newInstance() {
    return new AdvancedDealingOptionsDataParser();
  }

  /**
   * The holder class is initialised on the first create() call, and JVM class initialisation makes
   * that one-time construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final AdvancedDealingOptionsDataParser_Factory INSTANCE = new AdvancedDealingOptionsDataParser_Factory();
  }
}
