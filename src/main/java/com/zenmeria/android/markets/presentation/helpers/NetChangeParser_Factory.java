/*
 * Supplies NetChangeParser objects through one shared factory object, while each get() call still
 * builds a new parser from its no-argument constructor.
 */
package com.zenmeria.android.markets.presentation.helpers;

import dagger.internal.Factory;

public final class NetChangeParser_Factory implements Factory<NetChangeParser> {
  @Override
  public NetChangeParser get() {
    return newInstance();
  }

  public static NetChangeParser_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static NetChangeParser newInstance() {
    return new NetChangeParser();
  }

  /**
   * The JVM creates INSTANCE the first time create() reads it, and class initialisation makes that
   * happen once, even across threads.
   */
  private static final class SingletonHolder {
    private static final NetChangeParser_Factory INSTANCE = new NetChangeParser_Factory();
  }
}
