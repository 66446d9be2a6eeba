/*
 * Supplies BalanceDashboardDecoratorCommand for Dagger without any dependencies: get() forwards to
 * newInstance, which constructs a new command each time it is called.
 */
package com.ig.android.core.app.decorator;

import dagger.internal.Factory;

public final class BalanceDashboardDecoratorCommand_Factory implements Factory<BalanceDashboardDecoratorCommand> {
  @Override
  public BalanceDashboardDecoratorCommand get() {
    return newInstance();
  }

  public static BalanceDashboardDecoratorCommand newInstance() {
    return new BalanceDashboardDecoratorCommand();
  }

  private static final class InstanceHolder {
    static {
      new BalanceDashboardDecoratorCommand_Factory();
    }
  }
}
