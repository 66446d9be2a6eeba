/*
 * Hands out SizeFormatter objects that need no dependencies. create returns one shared factory,
 * held lazily by the nested holder class, while get() still builds a new SizeFormatter on every
 * call.
 */
package com.ig.android.core.dealing.deal.order.edit;

import dagger.internal.Factory;

public final class SizeFormatter_Factory implements Factory<SizeFormatter> {
  @Override
  public SizeFormatter get() {
    return newInstance();
  }

  public static SizeFormatter_Factory create() {
    return SizeFormatter_Factory.InstanceHolder.INSTANCE;
  }

  public static SizeFormatter newInstance() {
    return new SizeFormatter();
  }

  private static final class InstanceHolder {
    private static final SizeFormatter_Factory INSTANCE = new SizeFormatter_Factory();
  }
}
