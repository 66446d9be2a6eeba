/*
 * Builds the AppStreamerClientProvider from four dependencies through the LightstreamerModule.
 * get() resolves the endpoint provider, the session details provider and the no-op streamer client
 * right away. It passes the StreamerClient provider itself, so the module decides when, and how
 * often, a StreamerClient is obtained. The module's result is null-checked before it is returned.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.interactor.AppStreamerClientProvider;
import com.ig.android.core.app.interactor.LightstreamerEndpointProvider;
import com.ig.android.core.app.interactor.NoOpStreamerClient;
import com.ig.android.core.session.interactor.SessionDetailsProvider;
import com.ig.lightstreamer.StreamerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LightstreamerModule_ProvideAppStreamerClientProviderFactory implements Factory<AppStreamerClientProvider> {
  private final LightstreamerModule module;

  /**
   * Unlike the other providers, this factory never calls this one; it is passed whole to the
   * module.
   */
  private final Provider<StreamerClient> streamerClientProvider;

  private final Provider<LightstreamerEndpointProvider> endpointProvider;

  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<NoOpStreamerClient> noOpStreamerClientProvider;

  public LightstreamerModule_ProvideAppStreamerClientProviderFactory(
      LightstreamerModule module,
      Provider<StreamerClient> streamerClientProvider,
      Provider<LightstreamerEndpointProvider> endpointProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<NoOpStreamerClient> noOpStreamerClientProvider) {
    this.module = module;
    this.streamerClientProvider = streamerClientProvider;
    this.endpointProvider = endpointProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.noOpStreamerClientProvider = noOpStreamerClientProvider;
  }

  public static LightstreamerModule_ProvideAppStreamerClientProviderFactory create(
      LightstreamerModule module,
      Provider<StreamerClient> streamerClientProvider,
      Provider<LightstreamerEndpointProvider> endpointProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<NoOpStreamerClient> noOpStreamerClientProvider) {
    return new LightstreamerModule_ProvideAppStreamerClientProviderFactory(module, streamerClientProvider, endpointProvider, sessionDetailsProvider, noOpStreamerClientProvider);
  }

  /**
   * Takes a Provider<StreamerClient> instead of a StreamerClient, so calling this method directly
   * does not obtain a client up front.
   */
  public static AppStreamerClientProvider provideAppStreamerClientProvider(
      LightstreamerModule instance, Provider<StreamerClient> streamerClientProvider,
      LightstreamerEndpointProvider endpointProvider, SessionDetailsProvider sessionDetailsProvider,
      NoOpStreamerClient noOpStreamerClient) {
    // A null result from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppStreamerClientProvider(streamerClientProvider, endpointProvider, sessionDetailsProvider, noOpStreamerClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStreamerClientProvider get() {
    // On each call the three get() calls run left to right: endpoint, then session details, then
    // the no-op client.
    return provideAppStreamerClientProvider(module, streamerClientProvider, endpointProvider.get(), sessionDetailsProvider.get(), noOpStreamerClientProvider.get());
  }
}
