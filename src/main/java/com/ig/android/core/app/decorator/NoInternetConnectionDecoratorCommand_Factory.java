/*
 * Supplies NoInternetConnectionDecoratorCommand for Dagger; it needs no dependencies, so get() and
 * newInstance both end in the no-argument constructor, yielding a new command per call.
 */
package com.ig.android.core.app.decorator;

import dagger.internal.Factory;

public final class NoInternetConnectionDecoratorCommand_Factory implements Factory<NoInternetConnectionDecoratorCommand> {
  @Override
  public NoInternetConnectionDecoratorCommand get() {
    return newInstance();
  }

  public static NoInternetConnectionDecoratorCommand newInstance() {
    return new NoInternetConnectionDecoratorCommand();
  }

  private static final class InstanceHolder {
    static {
      new NoInternetConnectionDecoratorCommand_Factory();
    }
  }
}
