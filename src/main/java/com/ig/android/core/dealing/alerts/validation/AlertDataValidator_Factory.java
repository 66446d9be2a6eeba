/*
 * Produces AlertDataValidator objects that need no dependencies; get() and newInstance() each
 * build a fresh validator with no arguments.
 */
package com.ig.android.core.dealing.alerts.validation;

import dagger.internal.Factory;

public final class AlertDataValidator_Factory implements Factory<AlertDataValidator> {
  @Override
  public AlertDataValidator get() {
    return newInstance();
  }

  public static AlertDataValidator newInstance() {
    return new AlertDataValidator();
  }

  private static final class InstanceHolder {
    static {
      new AlertDataValidator_Factory();
    }
  }
}
