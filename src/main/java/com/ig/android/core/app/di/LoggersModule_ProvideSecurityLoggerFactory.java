/*
 * Supplies the security CoreSdkLogger by calling the module's provideSecurityLogger whenever get()
 * runs; no other dependencies are involved.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.logger.CoreSdkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggersModule_ProvideSecurityLoggerFactory implements Factory<CoreSdkLogger> {
  private final LoggersModule module;

  public LoggersModule_ProvideSecurityLoggerFactory(LoggersModule module) {
    this.module = module;
  }

  public static LoggersModule_ProvideSecurityLoggerFactory create(LoggersModule module) {
    return new LoggersModule_ProvideSecurityLoggerFactory(module);
  }

  public static CoreSdkLogger provideSecurityLogger(LoggersModule instance) {
    // If the module returns null, NullPointerException is thrown here with this message.
    return Preconditions.checkNotNull(instance.provideSecurityLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreSdkLogger get() {
    return provideSecurityLogger(module);
  }
}
