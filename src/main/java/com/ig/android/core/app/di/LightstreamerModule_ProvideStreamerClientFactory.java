/*
 * Creates a StreamerClient from four dependencies, an error listener, a logger, a scheduled
 * executor and a runnable tracker, all handed to the module's provideStreamerClient. get() pulls
 * one value from each held Provider and forwards them in that order to the static
 * provideStreamerClient, which fails on a null result. The static method can also be called
 * directly with ready-made arguments.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.lightstreamer.ErrorListener;
import com.ig.lightstreamer.StreamerClient;
import com.ig.lightstreamer.tracker.RunnableTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class LightstreamerModule_ProvideStreamerClientFactory implements Factory<StreamerClient> {
  private final LightstreamerModule module;

  private final Provider<ErrorListener> errorListener;

  /**
   * Stored as loggerProvider but passed on as the semanticLogger parameter of
   * provideStreamerClient.
   */
  private final Provider<CoreSdkLogger> loggerProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  /**
   * Like the other providers, resolved only inside get(), never at construction.
   */
  private final Provider<RunnableTracker> runnableTrackerProvider;

  public LightstreamerModule_ProvideStreamerClientFactory(LightstreamerModule module,
      Provider<ErrorListener> errorListener, Provider<CoreSdkLogger> loggerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<RunnableTracker> runnableTrackerProvider) {
    this.module = module;
    this.errorListener = errorListener;
    this.loggerProvider = loggerProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.runnableTrackerProvider = runnableTrackerProvider;
  }

  public static LightstreamerModule_ProvideStreamerClientFactory create(LightstreamerModule module,
      Provider<ErrorListener> errorListener, Provider<CoreSdkLogger> loggerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<RunnableTracker> runnableTrackerProvider) {
    return new LightstreamerModule_ProvideStreamerClientFactory(module, errorListener, loggerProvider, scheduledExecutorServiceProvider, runnableTrackerProvider);
  }

  public static StreamerClient provideStreamerClient(LightstreamerModule instance,
      ErrorListener errorListener, CoreSdkLogger semanticLogger,
      ScheduledExecutorService scheduledExecutorService, RunnableTracker runnableTracker) {
    // A null client from the module becomes a NullPointerException carrying this message instead
    // of entering the graph.
    return Preconditions.checkNotNull(instance.provideStreamerClient(errorListener, semanticLogger, scheduledExecutorService, runnableTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StreamerClient get() {
    // Argument order must match provideStreamerClient's parameters: error listener, logger,
    // executor, tracker; each Provider.get() runs on every call, so unscoped bindings yield fresh
    // objects for each StreamerClient.
    return provideStreamerClient(module, errorListener.get(), loggerProvider.get(), scheduledExecutorServiceProvider.get(), runnableTrackerProvider.get());
  }
}
