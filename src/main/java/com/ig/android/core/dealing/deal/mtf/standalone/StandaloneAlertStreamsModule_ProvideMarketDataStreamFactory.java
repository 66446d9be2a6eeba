/*
 * Supplies a Single<InstrumentWithName> by passing a StandaloneStreamsWrapper, taken from its
 * provider, to StandaloneAlertStreamsModule.provideMarketDataStream. The module decides how the
 * wrapper becomes the stream. This factory only resolves the wrapper, calls the module per request
 * and rejects a null Single.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import com.ig.android.core.dealing.deal.InstrumentWithName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link Single<InstrumentWithName>}.*/
public final class StandaloneAlertStreamsModule_ProvideMarketDataStreamFactory implements Factory<Single<InstrumentWithName>> {
  private final StandaloneAlertStreamsModule module;

  private final Provider<StandaloneStreamsWrapper> wrapperProvider;

  public StandaloneAlertStreamsModule_ProvideMarketDataStreamFactory(
      StandaloneAlertStreamsModule module, Provider<StandaloneStreamsWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public Single<InstrumentWithName> get() {
    return provideMarketDataStream(module, wrapperProvider.get());
  }

  /**
   * Static builder used while wiring the graph; nothing is resolved yet.
   */
  public static StandaloneAlertStreamsModule_ProvideMarketDataStreamFactory create(
      StandaloneAlertStreamsModule module, Provider<StandaloneStreamsWrapper> wrapperProvider) {
    return new StandaloneAlertStreamsModule_ProvideMarketDataStreamFactory(module, wrapperProvider);
  }

  public static Single<InstrumentWithName> provideMarketDataStream(
      StandaloneAlertStreamsModule instance, StandaloneStreamsWrapper wrapper) {
    // This factory never subscribes to the Single; it passes it along unchanged or, if it is null,
    // rejects it with NullPointerException.
    Single<InstrumentWithName> value = instance.provideMarketDataStream(wrapper);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
