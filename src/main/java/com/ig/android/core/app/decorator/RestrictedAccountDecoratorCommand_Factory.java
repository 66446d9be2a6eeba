/*
 * Supplies RestrictedAccountDecoratorCommand for Dagger; lacking dependencies, get() goes through
 * newInstance to the no-argument constructor and returns a fresh command on each call.
 */
package com.ig.android.core.app.decorator;

import dagger.internal.Factory;

public final class RestrictedAccountDecoratorCommand_Factory implements Factory<RestrictedAccountDecoratorCommand> {
  @Override
  public RestrictedAccountDecoratorCommand get() {
    return newInstance();
  }

  public static RestrictedAccountDecoratorCommand newInstance() {
    return new RestrictedAccountDecoratorCommand();
  }

  private static final class InstanceHolder {
    static {
      new RestrictedAccountDecoratorCommand_Factory();
    }
  }
}
