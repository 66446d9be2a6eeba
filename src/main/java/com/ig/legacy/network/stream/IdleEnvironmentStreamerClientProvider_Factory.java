/*
 * Dagger Factory for IdleEnvironmentStreamerClientProvider, holding one provider per constructor
 * argument. get() draws each dependency and hands them to newInstance, which calls the
 * package-visible constructor. create() only wraps a set of providers. Because the constructor
 * starts observing auth data, every get() returns a provider that is already subscribed to its
 * auth source.
 */
package com.ig.legacy.network.stream;

import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.lightstreamer.ErrorListener;
import com.ig.lightstreamer.tracker.RunnableTracker;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class IdleEnvironmentStreamerClientProvider_Factory implements Factory<IdleEnvironmentStreamerClientProvider> {
  private final Provider<IdleEnvironmentLightstreamerAuthDataProvider> authDataProvider;

  private final Provider<ErrorListener> errorListenerProvider;

  private final Provider<CoreSdkLogger> loggerProvider;

  private final Provider<StreamerListener> streamerListenerProvider;

  private final Provider<RawStreamerListener> rawStreamerListenerProvider;

  private final Provider<RunnableTracker> trackerProvider;

  private final Provider<ScheduledExecutorService> executorServiceProvider;

  public IdleEnvironmentStreamerClientProvider_Factory(
      Provider<IdleEnvironmentLightstreamerAuthDataProvider> authDataProvider,
      Provider<ErrorListener> errorListenerProvider, Provider<CoreSdkLogger> loggerProvider,
      Provider<StreamerListener> streamerListenerProvider,
      Provider<RawStreamerListener> rawStreamerListenerProvider,
      Provider<RunnableTracker> trackerProvider,
      Provider<ScheduledExecutorService> executorServiceProvider) {
    this.authDataProvider = authDataProvider;
    this.errorListenerProvider = errorListenerProvider;
    this.loggerProvider = loggerProvider;
    this.streamerListenerProvider = streamerListenerProvider;
    this.rawStreamerListenerProvider = rawStreamerListenerProvider;
    this.trackerProvider = trackerProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public IdleEnvironmentStreamerClientProvider get() {
    // Dependencies are fetched in constructor order on every call, and nothing is cached between
    // calls.
    return newInstance(authDataProvider.get(), errorListenerProvider.get(), loggerProvider.get(), streamerListenerProvider.get(), rawStreamerListenerProvider.get(), trackerProvider.get(), executorServiceProvider.get());
  }

  /**
   * The two listener parameters are typed Object and cast back below, because RawStreamerListener
   * is package-private. A value of any other type fails with a ClassCastException at that cast.
   */
  public static IdleEnvironmentStreamerClientProvider newInstance(
      IdleEnvironmentLightstreamerAuthDataProvider authDataProvider,
      ErrorListener errorListener, CoreSdkLogger logger, Object streamerListener,
      Object rawStreamerListener, RunnableTracker tracker,
      ScheduledExecutorService executorService) {
    return new IdleEnvironmentStreamerClientProvider(authDataProvider, errorListener, logger, (StreamerListener) streamerListener, (RawStreamerListener) rawStreamerListener, tracker, executorService);
  }

  /**
   * Only stores the seven providers, and no dependency is resolved until get() is called.
   */
  public static IdleEnvironmentStreamerClientProvider_Factory create(
      Provider<IdleEnvironmentLightstreamerAuthDataProvider> authDataProvider,
      Provider<ErrorListener> errorListenerProvider, Provider<CoreSdkLogger> loggerProvider,
      Provider<StreamerListener> streamerListenerProvider,
      Provider<RawStreamerListener> rawStreamerListenerProvider,
      Provider<RunnableTracker> trackerProvider,
      Provider<ScheduledExecutorService> executorServiceProvider) {
    return new IdleEnvironmentStreamerClientProvider_Factory(authDataProvider, errorListenerProvider, loggerProvider, streamerListenerProvider, rawStreamerListenerProvider, trackerProvider, executorServiceProvider);
  }
}
