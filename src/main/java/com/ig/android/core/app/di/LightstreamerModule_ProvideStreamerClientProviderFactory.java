/*
 * Supplies the StreamerClientProvider binding by passing an AppStreamerClientProvider to the
 * module's provideStreamerClientProvider and returning its result. StreamerClientProvider is the
 * type the RxStreamerClient factory takes as input, so this factory feeds that one.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.interactor.AppStreamerClientProvider;
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LightstreamerModule_ProvideStreamerClientProviderFactory implements Factory<StreamerClientProvider> {
  private final LightstreamerModule module;

  /**
   * Resolved on each get(); nothing is looked up when the factory is built.
   */
  private final Provider<AppStreamerClientProvider> appStreamerClientProvider;

  public LightstreamerModule_ProvideStreamerClientProviderFactory(LightstreamerModule module,
      Provider<AppStreamerClientProvider> appStreamerClientProvider) {
    this.module = module;
    this.appStreamerClientProvider = appStreamerClientProvider;
  }

  public static LightstreamerModule_ProvideStreamerClientProviderFactory create(
      LightstreamerModule module, Provider<AppStreamerClientProvider> appStreamerClientProvider) {
    return new LightstreamerModule_ProvideStreamerClientProviderFactory(module, appStreamerClientProvider);
  }

  public static StreamerClientProvider provideStreamerClientProvider(LightstreamerModule instance,
      AppStreamerClientProvider appStreamerClientProvider) {
    // The module's result is checked here, so a null return fails with NullPointerException rather
    // than reaching consumers.
    return Preconditions.checkNotNull(instance.provideStreamerClientProvider(appStreamerClientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StreamerClientProvider get() {
    return provideStreamerClientProvider(module, appStreamerClientProvider.get());
  }
}
