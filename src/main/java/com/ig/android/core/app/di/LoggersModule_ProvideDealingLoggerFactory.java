/*
 * Supplies the dealing CoreSdkLogger, asking the module's provideDealingLogger anew on every get()
 * and taking no further dependencies.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.logger.CoreSdkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggersModule_ProvideDealingLoggerFactory implements Factory<CoreSdkLogger> {
  private final LoggersModule module;

  public LoggersModule_ProvideDealingLoggerFactory(LoggersModule module) {
    this.module = module;
  }

  public static LoggersModule_ProvideDealingLoggerFactory create(LoggersModule module) {
    return new LoggersModule_ProvideDealingLoggerFactory(module);
  }

  public static CoreSdkLogger provideDealingLogger(LoggersModule instance) {
    // Null from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideDealingLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreSdkLogger get() {
    return provideDealingLogger(module);
  }
}
