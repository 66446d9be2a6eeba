/*
 * Hands out the chart CoreSdkLogger by calling the module's provideChartLogger on each get(), with
 * no other inputs needed.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.logger.CoreSdkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggersModule_ProvideChartLoggerFactory implements Factory<CoreSdkLogger> {
  private final LoggersModule module;

  public LoggersModule_ProvideChartLoggerFactory(LoggersModule module) {
    this.module = module;
  }

  public static LoggersModule_ProvideChartLoggerFactory create(LoggersModule module) {
    return new LoggersModule_ProvideChartLoggerFactory(module);
  }

  public static CoreSdkLogger provideChartLogger(LoggersModule instance) {
    // A null logger from the module raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(instance.provideChartLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreSdkLogger get() {
    return provideChartLogger(module);
  }
}
