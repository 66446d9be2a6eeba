/*
 * Creates UpdateFormatter instances, which need no dependencies. get and newInstance both call the
 * no-argument constructor, so each call returns a new formatter.
 */
package com.ig.android.core.dealing.signals;

import dagger.internal.Factory;

public final class UpdateFormatter_Factory implements Factory<UpdateFormatter> {
  @Override
  public UpdateFormatter get() {
    return newInstance();
  }

  public static UpdateFormatter newInstance() {
    return new UpdateFormatter();
  }

  private static final class UpdateFormatterInitializer {
    static {
      new UpdateFormatter_Factory();
    }
  }
}
