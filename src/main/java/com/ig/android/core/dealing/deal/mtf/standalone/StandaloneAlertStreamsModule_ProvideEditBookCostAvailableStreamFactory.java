/*
 * Supplies a Single<Boolean> through
 * StandaloneAlertStreamsModule.provideEditBookCostAvailableStream, feeding it a
 * StandaloneStreamsWrapper taken from its provider. Each get() resolves the wrapper and calls the
 * module again. A null Single is refused.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link Single<Boolean>}.*/
public final class StandaloneAlertStreamsModule_ProvideEditBookCostAvailableStreamFactory implements Factory<Single<Boolean>> {
  private final StandaloneAlertStreamsModule module;

  /**
   * Read inside get(), never in the constructor.
   */
  private final Provider<StandaloneStreamsWrapper> wrapperProvider;

  public StandaloneAlertStreamsModule_ProvideEditBookCostAvailableStreamFactory(
      StandaloneAlertStreamsModule module, Provider<StandaloneStreamsWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public Single<Boolean> get() {
    return provideEditBookCostAvailableStream(module, wrapperProvider.get());
  }

  /**
   * Static builder for graph wiring; it invokes neither the module nor the provider.
   */
  public static StandaloneAlertStreamsModule_ProvideEditBookCostAvailableStreamFactory create(
      StandaloneAlertStreamsModule module, Provider<StandaloneStreamsWrapper> wrapperProvider) {
    return new StandaloneAlertStreamsModule_ProvideEditBookCostAvailableStreamFactory(module, wrapperProvider);
  }

  public static Single<Boolean> provideEditBookCostAvailableStream(
      StandaloneAlertStreamsModule instance, StandaloneStreamsWrapper wrapper) {
    // The Boolean only arrives when a caller subscribes; this factory just passes the Single
    // along.
    Single<Boolean> value = instance.provideEditBookCostAvailableStream(wrapper);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
