/*
 * Provides the CoreSdkLogger used for streaming by delegating each get() to the module's
 * provideLightstreamerLogger, with no extra inputs.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.logger.CoreSdkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggersModule_ProvideLightstreamerLoggerFactory implements Factory<CoreSdkLogger> {
  private final LoggersModule module;

  public LoggersModule_ProvideLightstreamerLoggerFactory(LoggersModule module) {
    this.module = module;
  }

  public static LoggersModule_ProvideLightstreamerLoggerFactory create(LoggersModule module) {
    return new LoggersModule_ProvideLightstreamerLoggerFactory(module);
  }

  public static CoreSdkLogger provideLightstreamerLogger(LoggersModule instance) {
    // Stops a null logger from the module by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLightstreamerLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreSdkLogger get() {
    return provideLightstreamerLogger(module);
  }
}
