/*
 * Provides the session CoreSdkLogger, calling the module's provideSessionLogger on each get()
 * without other inputs.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.logger.CoreSdkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggersModule_ProvideSessionLoggerFactory implements Factory<CoreSdkLogger> {
  private final LoggersModule module;

  public LoggersModule_ProvideSessionLoggerFactory(LoggersModule module) {
    this.module = module;
  }

  public static LoggersModule_ProvideSessionLoggerFactory create(LoggersModule module) {
    return new LoggersModule_ProvideSessionLoggerFactory(module);
  }

  public static CoreSdkLogger provideSessionLogger(LoggersModule instance) {
    // A null result from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(instance.provideSessionLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreSdkLogger get() {
    return provideSessionLogger(module);
  }
}
