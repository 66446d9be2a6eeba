/*
 * Creates DeeplinkValidator objects, which need no dependencies, so get simply delegates to
 * newInstance and every call returns a new validator.
 */
package com.ig.android.core.app.navigation.deeplinks;

import dagger.internal.Factory;

public final class DeeplinkValidator_Factory implements Factory<DeeplinkValidator> {
  @Override
  public DeeplinkValidator get() {
    return newInstance();
  }

  public static DeeplinkValidator newInstance() {
    return new DeeplinkValidator();
  }

  private static final class InstanceHolder {
    static {
      new DeeplinkValidator_Factory();
    }
  }
}
