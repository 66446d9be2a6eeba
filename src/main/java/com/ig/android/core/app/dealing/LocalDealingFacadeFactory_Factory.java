/*
 * Builds a LocalDealingFacadeFactory for Dagger from seven dependencies covering service creation,
 * a streaming client, JSON mapping, time, tracking, logging and instruments. The constructor and
 * create() only store the providers. get() resolves all seven at once and hands them to
 * newInstance in constructor order. Each get() yields a new facade factory of the kind that
 * RemoteDealingFacadeFactory takes as its first constructor argument.
 */
package com.ig.android.core.app.dealing;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.base.time.TimeProvider;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.android.core.dealing.tracking.DealingTracker;
import com.ig.android.core.instruments.InstrumentsFacade;
import com.ig.android.core.lightstreamer.rx.RxStreamerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDealingFacadeFactory_Factory implements Factory<LocalDealingFacadeFactory> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<RxStreamerClient> rxStreamerClientProvider;

  /**
   * Supplies the Jackson ObjectMapper that the facade factory receives as its third argument.
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * The field name appends Provider to the TimeProvider type, so it holds a source of the time
   * provider, not a second layer of indirection in the built object.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DealingTracker> dealingTrackerProvider;

  private final Provider<CoreSdkLogger> loggerProvider;

  private final Provider<InstrumentsFacade> instrumentsFacadeProvider;

  public LocalDealingFacadeFactory_Factory(Provider<ServiceFactory> serviceFactoryProvider,
      Provider<RxStreamerClient> rxStreamerClientProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<DealingTracker> dealingTrackerProvider, Provider<CoreSdkLogger> loggerProvider,
      Provider<InstrumentsFacade> instrumentsFacadeProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.rxStreamerClientProvider = rxStreamerClientProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.dealingTrackerProvider = dealingTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.instrumentsFacadeProvider = instrumentsFacadeProvider;
  }

  @Override
  public LocalDealingFacadeFactory get() {
    // Unlike the dealing facade factory provider, this resolves every dependency eagerly and left
    // to right, so each call obtains all seven collaborators before construction.
    return newInstance(serviceFactoryProvider.get(), rxStreamerClientProvider.get(), objectMapperProvider.get(), timeProviderProvider.get(), dealingTrackerProvider.get(), loggerProvider.get(), instrumentsFacadeProvider.get());
  }

  public static LocalDealingFacadeFactory_Factory create(
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<RxStreamerClient> rxStreamerClientProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<DealingTracker> dealingTrackerProvider, Provider<CoreSdkLogger> loggerProvider,
      Provider<InstrumentsFacade> instrumentsFacadeProvider) {
    return new LocalDealingFacadeFactory_Factory(serviceFactoryProvider, rxStreamerClientProvider, objectMapperProvider, timeProviderProvider, dealingTrackerProvider, loggerProvider, instrumentsFacadeProvider);
  }

  /**
   * Static constructor wrapper usable without a factory instance; values are forwarded by
   * position, so the argument order must match LocalDealingFacadeFactory's constructor.
   */
  public static LocalDealingFacadeFactory newInstance(ServiceFactory serviceFactory,
      RxStreamerClient rxStreamerClient, ObjectMapper objectMapper, TimeProvider timeProvider,
      DealingTracker dealingTracker, CoreSdkLogger logger, InstrumentsFacade instrumentsFacade) {
    return new LocalDealingFacadeFactory(serviceFactory, rxStreamerClient, objectMapper, timeProvider, dealingTracker, logger, instrumentsFacade);
  }
}
