/*
 * Builds a TimingLogger for injection from four inputs: connection info, a Jackson ObjectMapper, a
 * Lightstreamer endpoint provider and a TimingLogApi. get() pulls one value from each stored
 * provider, in that order, and hands them with StockbrokingModule to the static provide method,
 * which delegates to the module and rejects a null result. Because each provider is read on every
 * get(), any provider that builds a fresh object yields a fresh dependency for each TimingLogger.
 * The static create method only stores the providers, so none of them is read until get() runs.
 */
package com.ig.legacy.stockbroking.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;
import com.ig.legacy.android.lightstreamer.LegacyLightstreamerEndpointProvider;
import com.ig.legacy.system.ConnectionInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideTimingLoggerFactory implements Factory<TimingLogger> {
  private final StockbrokingModule module;

  /**
   * Source of the ConnectionInfoProvider handed to the module; read once per get().
   */
  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  /**
   * Source of the ObjectMapper handed to the module; read once per get().
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Source of the LegacyLightstreamerEndpointProvider handed to the module; read once per get().
   */
  private final Provider<LegacyLightstreamerEndpointProvider> lightstreamerEndpointProvider;

  /**
   * Source of the TimingLogApi handed to the module; its type matches the TimingLogApi factory in
   * this package.
   */
  private final Provider<TimingLogger.TimingLogApi> timingLogApiProvider;

  public StockbrokingModule_ProvideTimingLoggerFactory(StockbrokingModule module,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<LegacyLightstreamerEndpointProvider> lightstreamerEndpointProvider,
      Provider<TimingLogger.TimingLogApi> timingLogApiProvider) {
    this.module = module;
    this.connectionInfoProvider = connectionInfoProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.lightstreamerEndpointProvider = lightstreamerEndpointProvider;
    this.timingLogApiProvider = timingLogApiProvider;
  }

  @Override
  public TimingLogger get() {
    // Providers are read left to right, so any work one provider does runs before the next is
    // asked; a failure in an earlier provider stops the later ones from being read.
    return provideTimingLogger(module, connectionInfoProvider.get(), objectMapperProvider.get(), lightstreamerEndpointProvider.get(), timingLogApiProvider.get());
  }

  public static StockbrokingModule_ProvideTimingLoggerFactory create(StockbrokingModule module,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<LegacyLightstreamerEndpointProvider> lightstreamerEndpointProvider,
      Provider<TimingLogger.TimingLogApi> timingLogApiProvider) {
    return new StockbrokingModule_ProvideTimingLoggerFactory(module, connectionInfoProvider, objectMapperProvider, lightstreamerEndpointProvider, timingLogApiProvider);
  }

  /**
   * Argument order must match the module method, which takes connection info, mapper, endpoint
   * provider, then TimingLogApi; get() passes them in that order.
   */
  public static TimingLogger provideTimingLogger(StockbrokingModule instance,
      ConnectionInfoProvider connectionInfoProvider, ObjectMapper objectMapper,
      LegacyLightstreamerEndpointProvider lightstreamerEndpointProvider,
      TimingLogger.TimingLogApi timingLogApi) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // no null TimingLogger is ever handed out.
    return Preconditions.checkNotNull(instance.provideTimingLogger(connectionInfoProvider, objectMapper, lightstreamerEndpointProvider, timingLogApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
