/*
 * Builds an RxStreamerClient for Dagger by handing a StreamerClientProvider to the module's
 * provideRxStreamerClient and rejecting a null result. get() combines the held module with a
 * freshly resolved provider value, while the static method lets callers pass both inputs directly.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LightstreamerModule_ProvideRxStreamerClientFactory implements Factory<RxStreamerClient> {
  /**
   * Module whose provideRxStreamerClient does the real construction; the same module object serves
   * every get().
   */
  private final LightstreamerModule module;

  /**
   * Resolved again on every get(), so whether the same StreamerClientProvider comes back depends
   * on how that binding is scoped.
   */
  private final Provider<StreamerClientProvider> streamerClientProvider;

  public LightstreamerModule_ProvideRxStreamerClientFactory(LightstreamerModule module,
      Provider<StreamerClientProvider> streamerClientProvider) {
    this.module = module;
    this.streamerClientProvider = streamerClientProvider;
  }

  public static LightstreamerModule_ProvideRxStreamerClientFactory create(LightstreamerModule module,
      Provider<StreamerClientProvider> streamerClientProvider) {
    return new LightstreamerModule_ProvideRxStreamerClientFactory(module, streamerClientProvider);
  }

  public static RxStreamerClient provideRxStreamerClient(LightstreamerModule instance,
      StreamerClientProvider streamerClientProvider) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideRxStreamerClient(streamerClientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxStreamerClient get() {
    return provideRxStreamerClient(module, streamerClientProvider.get());
  }
}
