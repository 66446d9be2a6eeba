/*
 * Supplies PCTChangeParser objects through one shared factory object, while each get() call still
 * builds a new parser from its no-argument constructor.
 */
package com.zenmeria.android.markets.presentation.helpers;

import dagger.internal.Factory;

public final class PCTChangeParser_Factory implements Factory<PCTChangeParser> {
  @Override
  public PCTChangeParser get() {
    return newInstance();
  }

  public static PCTChangeParser_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static PCTChangeParser newInstance() {
    return new PCTChangeParser();
  }

  /**
   * INSTANCE is created lazily and only once, the first time create() touches this holder class.
   */
  private static final class SingletonHolder {
    private static final PCTChangeParser_Factory INSTANCE = new PCTChangeParser_Factory();
  }
}
