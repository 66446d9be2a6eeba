/*
 * Supplies SlidingStateSubject instances with no dependencies: one factory object is shared
 * through a lazily loaded holder, while get() builds a fresh subject on every call.
 */
package com.ig.android.core.dealing.deal.sliding;

import dagger.internal.Factory;

public final class SlidingStateSubject_Factory implements Factory<SlidingStateSubject> {
  @Override
  public SlidingStateSubject get() {
    return newInstance();
  }

  public static SlidingStateSubject_Factory create() {
    // The holder class is loaded on the first create() call, so INSTANCE is built once, at that
    // point.
    return InstanceHolder.INSTANCE;
  }

  public static SlidingStateSubject newInstance() {
    return new SlidingStateSubject();
  }

  // Holds the shared factory, created on first use.
  private static final class InstanceHolder {
    private static final SlidingStateSubject_Factory INSTANCE = new SlidingStateSubject_Factory();
  }
}
