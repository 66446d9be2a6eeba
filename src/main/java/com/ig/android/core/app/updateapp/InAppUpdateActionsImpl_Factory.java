/*
 * Supplies InAppUpdateActionsImpl instances, which need no dependencies, and shares one factory
 * instance through create().
 */
package com.ig.android.core.app.updateapp;

import dagger.internal.Factory;

public final class InAppUpdateActionsImpl_Factory implements Factory<InAppUpdateActionsImpl> {
  @Override
  public InAppUpdateActionsImpl get() {
    return newInstance();
  }

  public static InAppUpdateActionsImpl newInstance() {
    return new InAppUpdateActionsImpl();
  }

  public static InAppUpdateActionsImpl_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder class on its first access, so INSTANCE is created lazily and
   * exactly once.
   */
  private static final class SingletonHolder {
    private static final InAppUpdateActionsImpl_Factory INSTANCE = new InAppUpdateActionsImpl_Factory();
  }
}
