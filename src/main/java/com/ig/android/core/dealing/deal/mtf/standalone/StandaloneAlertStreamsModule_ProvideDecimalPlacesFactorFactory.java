/*
 * Supplies a Single<Integer> decimal places factor by passing a StandaloneStreamsWrapper from its
 * provider into StandaloneAlertStreamsModule.provideDecimalPlacesFactor.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link Single<Integer>}.*/
public final class StandaloneAlertStreamsModule_ProvideDecimalPlacesFactorFactory implements Factory<Single<Integer>> {
  private final StandaloneAlertStreamsModule module;

  private final Provider<StandaloneStreamsWrapper> wrapperProvider;

  public StandaloneAlertStreamsModule_ProvideDecimalPlacesFactorFactory(StandaloneAlertStreamsModule module,
      Provider<StandaloneStreamsWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public Single<Integer> get() {
    // The wrapper is resolved on each call, before the module method runs.
    return provideDecimalPlacesFactor(module, wrapperProvider.get());
  }

  public static Single<Integer> provideDecimalPlacesFactor(StandaloneAlertStreamsModule instance,
      StandaloneStreamsWrapper wrapper) {
    // Returns the module's Single unchanged; this factory never subscribes to it, and a null
    // Single throws NullPointerException.
    Single<Integer> value = instance.provideDecimalPlacesFactor(wrapper);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
