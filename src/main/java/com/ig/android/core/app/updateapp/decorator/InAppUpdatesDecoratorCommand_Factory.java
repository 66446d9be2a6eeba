/*
 * Dagger factory that builds InAppUpdatesDecoratorCommand, which needs no dependencies; get()
 * delegates to newInstance(), so each call returns a new command object.
 */
package com.ig.android.core.app.updateapp.decorator;

import dagger.internal.Factory;

public final class InAppUpdatesDecoratorCommand_Factory
    implements Factory<InAppUpdatesDecoratorCommand> {
  @Override
  public InAppUpdatesDecoratorCommand get() {
    return newInstance();
  }

  public static InAppUpdatesDecoratorCommand newInstance() {
    return new InAppUpdatesDecoratorCommand();
  }

  private static final class InstanceHolder {
    static {
      new InAppUpdatesDecoratorCommand_Factory();
    }
  }
}
