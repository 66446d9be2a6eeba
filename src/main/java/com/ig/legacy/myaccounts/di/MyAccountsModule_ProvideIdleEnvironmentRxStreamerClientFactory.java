/*
 * Supplies an RxStreamerClient by handing an IdleEnvironmentStreamerClientProvider to
 * MyAccountsModule's matching provide method. Each get() first pulls the provider's current value
 * from its injected Provider, then passes it to the static provide method. That static method can
 * also be called directly with an already-built provider, and it rejects a null result from the
 * module.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.ig.legacy.network.stream.IdleEnvironmentStreamerClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideIdleEnvironmentRxStreamerClientFactory implements Factory<RxStreamerClient> {
  private final MyAccountsModule module;

  private final Provider<IdleEnvironmentStreamerClientProvider> streamerClientProvider;

  public MyAccountsModule_ProvideIdleEnvironmentRxStreamerClientFactory(MyAccountsModule module,
      Provider<IdleEnvironmentStreamerClientProvider> streamerClientProvider) {
    this.module = module;
    this.streamerClientProvider = streamerClientProvider;
  }

  @Override
  public RxStreamerClient get() {
    // The Provider is queried on every get() rather than once at construction, so whether the same
    // streamer client provider is reused depends on that Provider's own binding.
    return provideIdleEnvironmentRxStreamerClient(module, streamerClientProvider.get());
  }

  public static RxStreamerClient provideIdleEnvironmentRxStreamerClient(MyAccountsModule module,
      IdleEnvironmentStreamerClientProvider streamerClientProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a caller never receives a null client.
    return Preconditions.checkNotNull(module.provideIdleEnvironmentRxStreamerClient(streamerClientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountsModule_ProvideIdleEnvironmentRxStreamerClientFactory create(
      MyAccountsModule module,
      Provider<IdleEnvironmentStreamerClientProvider> streamerClientProvider) {
    // Only stores both arguments; no dependency is resolved until get() runs.
    return new MyAccountsModule_ProvideIdleEnvironmentRxStreamerClientFactory(module, streamerClientProvider);
  }
}
