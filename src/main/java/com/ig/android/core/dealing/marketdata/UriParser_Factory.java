/*
 * Builds UriParser objects with no dependencies. Every create call returns one shared factory,
 * while every get call returns a new parser.
 */
package com.ig.android.core.dealing.marketdata;

import dagger.internal.Factory;

public final class UriParser_Factory implements Factory<UriParser> {
  @Override
  public UriParser get() {
    return newInstance();
  }

  public static UriParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UriParser newInstance() {
    return new UriParser();
  }

  /**
   * The JVM initializes this holder class once, the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UriParser_Factory INSTANCE = new UriParser_Factory();
  }
}
