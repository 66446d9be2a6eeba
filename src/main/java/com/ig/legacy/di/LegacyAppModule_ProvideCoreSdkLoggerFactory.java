/*
 * Dagger factory that returns the module's CoreSdkLogger on each get, failing with a
 * NullPointerException if the module returns null. create and the constructor build equivalent
 * factories, and the static provide method lets callers skip the factory object.
 */
package com.ig.legacy.di;

import com.ig.android.core.commons.logger.CoreSdkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegacyAppModule_ProvideCoreSdkLoggerFactory implements Factory<CoreSdkLogger> {
  private final LegacyAppModule module;

  public LegacyAppModule_ProvideCoreSdkLoggerFactory(LegacyAppModule module) {
    this.module = module;
  }

  @Override
  public CoreSdkLogger get() {
    return provideCoreSdkLogger(module);
  }

  public static LegacyAppModule_ProvideCoreSdkLoggerFactory create(
      LegacyAppModule module) {
    return new LegacyAppModule_ProvideCoreSdkLoggerFactory(module);
  }

  public static CoreSdkLogger provideCoreSdkLogger(LegacyAppModule instance) {
    return Preconditions.checkNotNull(instance.provideCoreSdkLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
