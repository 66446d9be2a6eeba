/*
 * Supplies LegacyScreenFragmentProviderImpl for Dagger; it has no dependencies, so get() simply
 * calls the no-argument constructor through newInstance and makes a new object each time.
 */
package com.ig.android.core.app.dealing;

import dagger.internal.Factory;

public final class LegacyScreenFragmentProviderImpl_Factory implements Factory<LegacyScreenFragmentProviderImpl> {
  @Override
  public LegacyScreenFragmentProviderImpl get() {
    return newInstance();
  }

  public static LegacyScreenFragmentProviderImpl newInstance() {
    return new LegacyScreenFragmentProviderImpl();
  }

  private static final class InstanceHolder {
    static {
      new LegacyScreenFragmentProviderImpl_Factory();
    }
  }
}
