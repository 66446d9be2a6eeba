/*
 * Dagger factory that builds StreamerListener through its no-argument constructor. One shared
 * factory instance is reached through getInstance(), but every get() call builds a new listener.
 */
package com.ig.legacy.network.stream;

import dagger.internal.Factory;

public final class StreamerListener_Factory implements Factory<StreamerListener> {
  @Override
  public StreamerListener get() {
    return newInstance();
  }

  /**
   * The holder class is loaded on the first call here, so the single factory is created lazily,
   * and the JVM's class initialisation guards it across threads.
   */
  public static StreamerListener_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamerListener newInstance() {
    return new StreamerListener();
  }

  private static final class InstanceHolder {
    private static final StreamerListener_Factory INSTANCE = new StreamerListener_Factory();
  }
}
