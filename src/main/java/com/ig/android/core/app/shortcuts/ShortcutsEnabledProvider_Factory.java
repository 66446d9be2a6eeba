/*
 * Supplies ShortcutsEnabledProvider objects, which need no dependencies. Each get call builds a
 * new one through newInstance, and nothing is cached between calls.
 */
package com.ig.android.core.app.shortcuts;

import dagger.internal.Factory;

public final class ShortcutsEnabledProvider_Factory implements Factory<ShortcutsEnabledProvider> {
  @Override
  public ShortcutsEnabledProvider get() {
    return newInstance();
  }

  public static ShortcutsEnabledProvider newInstance() {
    return new ShortcutsEnabledProvider();
  }

  private static final class InstanceHolder {
    static {
      new ShortcutsEnabledProvider_Factory();
    }
  }
}
