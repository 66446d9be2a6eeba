/*
 * Supplies AppCenterUpdaterDecoratorCommand for Dagger; with no dependencies, get() delegates to
 * newInstance, which calls the no-argument constructor and returns a new command on every call.
 */
package com.ig.android.core.app.decorator;

import dagger.internal.Factory;

public final class AppCenterUpdaterDecoratorCommand_Factory implements Factory<AppCenterUpdaterDecoratorCommand> {
  @Override
  public AppCenterUpdaterDecoratorCommand get() {
    return newInstance();
  }

  public static AppCenterUpdaterDecoratorCommand newInstance() {
    return new AppCenterUpdaterDecoratorCommand();
  }

  private static final class InstanceHolder {
    static {
      new AppCenterUpdaterDecoratorCommand_Factory();
    }
  }
}
