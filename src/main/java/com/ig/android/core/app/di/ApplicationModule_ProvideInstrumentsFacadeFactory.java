/*
 * Builds the InstrumentsFacade from a streaming client and a logger. get() resolves the
 * RxStreamerClient and CoreSdkLogger providers, passes both to
 * ApplicationModule.provideInstrumentsFacade and null-checks the facade. create() bundles a module
 * and the two providers into a new factory, and the static provideInstrumentsFacade serves callers
 * that already hold the objects.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.android.core.instruments.InstrumentsFacade;
import com.ig.android.core.lightstreamer.rx.RxStreamerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideInstrumentsFacadeFactory
    implements Factory<InstrumentsFacade> {
  private final ApplicationModule module;

  private final Provider<RxStreamerClient> rxStreamerClientProvider;

  private final Provider<CoreSdkLogger> coreSdkLoggerProvider;

  public ApplicationModule_ProvideInstrumentsFacadeFactory(
      ApplicationModule module,
      Provider<RxStreamerClient> rxStreamerClientProvider,
      Provider<CoreSdkLogger> coreSdkLoggerProvider) {
    this.module = module;
    this.rxStreamerClientProvider = rxStreamerClientProvider;
    this.coreSdkLoggerProvider = coreSdkLoggerProvider;
  }

  @Override
  public InstrumentsFacade get() {
    // The streamer client is resolved before the logger because arguments are evaluated left to
    // right. A null facade throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInstrumentsFacade(rxStreamerClientProvider.get(), coreSdkLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideInstrumentsFacadeFactory create(
      ApplicationModule module,
      Provider<RxStreamerClient> rxStreamerClientProvider,
      Provider<CoreSdkLogger> coreSdkLoggerProvider) {
    return new ApplicationModule_ProvideInstrumentsFacadeFactory(module, rxStreamerClientProvider, coreSdkLoggerProvider);
  }

  /**
   * Applies the same null check to directly supplied arguments.
   */
  public static InstrumentsFacade provideInstrumentsFacade(
      ApplicationModule instance,
      RxStreamerClient rxStreamerClient,
      CoreSdkLogger coreSdkLogger) {
    return Preconditions.checkNotNull(
        instance.provideInstrumentsFacade(rxStreamerClient, coreSdkLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
