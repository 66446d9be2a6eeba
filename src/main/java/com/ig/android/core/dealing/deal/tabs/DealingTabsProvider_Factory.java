/*
 * Produces DealingTabsProvider objects that need no dependencies. get and newInstance both call
 * the no-argument constructor, so each call creates a new provider.
 */
package com.ig.android.core.dealing.deal.tabs;

import dagger.internal.Factory;

public final class DealingTabsProvider_Factory implements Factory<DealingTabsProvider> {
  @Override
  public DealingTabsProvider get() {
    return newInstance();
  }

  public static DealingTabsProvider newInstance() {
    return new DealingTabsProvider();
  }

  private static final class InstanceHolder {
    static {
      new DealingTabsProvider_Factory();
    }
  }
}
