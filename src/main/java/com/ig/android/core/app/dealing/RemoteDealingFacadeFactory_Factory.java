/*
 * Builds a RemoteDealingFacadeFactory for Dagger. It combines a LocalDealingFacadeFactory with
 * session details, environment preferences, the application lifecycle, network observation, an
 * Android Context and a logger. get() resolves all seven providers eagerly in parameter order and
 * passes them to newInstance, which forwards them by position to the constructor. Resolving
 * localFactoryProvider means each call also obtains whatever LocalDealingFacadeFactory that
 * provider yields.
 */
package com.ig.android.core.app.dealing;

import android.content.Context;

import com.ig.android.core.app.ApplicationLifecycle;
import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.android.core.session.interactor.EnvironmentPreferences;
import com.ig.android.core.session.interactor.SessionDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDealingFacadeFactory_Factory implements Factory<RemoteDealingFacadeFactory> {
  /**
   * Yields the LocalDealingFacadeFactory that the remote factory is built around; it is resolved
   * first in get().
   */
  private final Provider<LocalDealingFacadeFactory> localFactoryProvider;

  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<EnvironmentPreferences> preferencesProvider;

  private final Provider<ApplicationLifecycle> lifecycleProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  /**
   * Supplies the Android Context passed as the sixth constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoreSdkLogger> loggerProvider;

  public RemoteDealingFacadeFactory_Factory(
      Provider<LocalDealingFacadeFactory> localFactoryProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<EnvironmentPreferences> preferencesProvider,
      Provider<ApplicationLifecycle> lifecycleProvider,
      Provider<NetworkConnectionObserver> observerProvider, Provider<Context> contextProvider,
      Provider<CoreSdkLogger> loggerProvider) {
    this.localFactoryProvider = localFactoryProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.preferencesProvider = preferencesProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.observerProvider = observerProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RemoteDealingFacadeFactory get() {
    // Each call resolves every provider again and returns a new RemoteDealingFacadeFactory; no
    // instance is kept here.
    return newInstance(localFactoryProvider.get(), sessionDetailsProvider.get(), preferencesProvider.get(), lifecycleProvider.get(), observerProvider.get(), contextProvider.get(), loggerProvider.get());
  }

  public static RemoteDealingFacadeFactory_Factory create(
      Provider<LocalDealingFacadeFactory> localFactoryProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<EnvironmentPreferences> preferencesProvider,
      Provider<ApplicationLifecycle> lifecycleProvider,
      Provider<NetworkConnectionObserver> observerProvider, Provider<Context> contextProvider,
      Provider<CoreSdkLogger> loggerProvider) {
    return new RemoteDealingFacadeFactory_Factory(localFactoryProvider, sessionDetailsProvider, preferencesProvider, lifecycleProvider, observerProvider, contextProvider, loggerProvider);
  }

  /**
   * Takes resolved dependencies so callers can build the remote factory directly; the parameter
   * order mirrors the constructor one for one.
   */
  public static RemoteDealingFacadeFactory newInstance(LocalDealingFacadeFactory localFactory,
      SessionDetailsProvider sessionDetailsProvider, EnvironmentPreferences preferences,
      ApplicationLifecycle lifecycle, NetworkConnectionObserver observer, Context context,
      CoreSdkLogger logger) {
    return new RemoteDealingFacadeFactory(localFactory, sessionDetailsProvider, preferences, lifecycle, observer, context, logger);
  }
}
