/*
 * Dagger factory for WOUManager. It needs no dependencies, so create returns one shared stateless
 * factory, while each get builds a new manager.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou;

import dagger.internal.Factory;

public final class WOUManager_Factory implements Factory<WOUManager> {
  private static final WOUManager_Factory INSTANCE = new WOUManager_Factory();

  @Override
  public WOUManager get() {
    return newInstance();
  }

  public static WOUManager_Factory create() {
    return INSTANCE;
  }

  public static WOUManager newInstance() {
    return new WOUManager();
  }
}
