/*
 * Provides a Flowable<MarketStatus> from StandaloneAlertStreamsModule.provideMarketStatus, given a
 * StandaloneStreamsWrapper from its provider. Every get() resolves the wrapper and calls the
 * module again. A new Flowable may therefore come back per request unless the module or its
 * scoping shares one.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import com.ig.android.core.instruments.data.MarketStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link Flowable<MarketStatus>}.*/
public final class StandaloneAlertStreamsModule_ProvideMarketStatusFactory implements Factory<Flowable<MarketStatus>> {
  private final StandaloneAlertStreamsModule module;

  /**
   * Resolved on each get() call, not once at construction.
   */
  private final Provider<StandaloneStreamsWrapper> wrapperProvider;

  public StandaloneAlertStreamsModule_ProvideMarketStatusFactory(
      StandaloneAlertStreamsModule module, Provider<StandaloneStreamsWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public Flowable<MarketStatus> get() {
    return provideMarketStatus(module, wrapperProvider.get());
  }

  /**
   * Static builder; it stores the module and the wrapper provider without calling either.
   */
  public static StandaloneAlertStreamsModule_ProvideMarketStatusFactory create(
      StandaloneAlertStreamsModule module, Provider<StandaloneStreamsWrapper> wrapperProvider) {
    return new StandaloneAlertStreamsModule_ProvideMarketStatusFactory(module, wrapperProvider);
  }

  public static Flowable<MarketStatus> provideMarketStatus(
      StandaloneAlertStreamsModule instance, StandaloneStreamsWrapper wrapper) {
    // A null Flowable fails here with NullPointerException.
    Flowable<MarketStatus> value = instance.provideMarketStatus(wrapper);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
