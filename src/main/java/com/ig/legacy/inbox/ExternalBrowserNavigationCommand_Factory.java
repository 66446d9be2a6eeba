/*
 * Dagger factory that builds a new ExternalBrowserNavigationCommand on every get() call; the
 * command takes no dependencies, so no providers are held.
 */
package com.ig.legacy.inbox;

import dagger.internal.Factory;

public final class ExternalBrowserNavigationCommand_Factory implements Factory<ExternalBrowserNavigationCommand> {
  private static final class InstanceHolder {
    static {
      new ExternalBrowserNavigationCommand_Factory();
    }
  }

  public static ExternalBrowserNavigationCommand newInstance() {
    return new ExternalBrowserNavigationCommand();
  }

  @Override
  public ExternalBrowserNavigationCommand get() {
    return newInstance();
  }
}
