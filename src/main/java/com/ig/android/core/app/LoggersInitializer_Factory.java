/*
 * Builds LoggersInitializer objects for Dagger and hands each one a CoreSdkLogger taken from the
 * injected provider.
 */
package com.ig.android.core.app;

import com.ig.android.core.commons.logger.CoreSdkLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggersInitializer_Factory implements Factory<LoggersInitializer> {
  private final Provider<CoreSdkLogger> loggerProvider;

  public LoggersInitializer_Factory(Provider<CoreSdkLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoggersInitializer get() {
    // The logger is fetched anew on every get, which also builds a new initializer each time.
    return newInstance(loggerProvider.get());
  }

  public static LoggersInitializer newInstance(CoreSdkLogger logger) {
    return new LoggersInitializer(logger);
  }
}
