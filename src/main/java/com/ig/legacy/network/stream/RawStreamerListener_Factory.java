/*
 * Dagger Factory for RawStreamerListener, which needs no dependencies, so one shared factory
 * instance serves every caller.
 */
package com.ig.legacy.network.stream;

import dagger.internal.Factory;

public final class RawStreamerListener_Factory implements Factory<RawStreamerListener> {
  @Override
  public RawStreamerListener get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the shared factory until create() first loads it, with
     * class initialization making that creation happen once.
     */
    private static final RawStreamerListener_Factory INSTANCE = new RawStreamerListener_Factory();
  }

  public static RawStreamerListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawStreamerListener newInstance() {
    // Each call builds a new listener with its own status subject.
    return new RawStreamerListener();
  }
}
