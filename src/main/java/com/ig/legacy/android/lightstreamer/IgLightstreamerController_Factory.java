/*
 * Dagger factory for IgLightstreamerController. get takes one value from each of the two providers
 * and builds a new controller on every call. The controller's constructor subscribes to the
 * streamer status, so each get starts another status subscription.
 */
package com.ig.legacy.android.lightstreamer;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IgLightstreamerController_Factory
    implements Factory<IgLightstreamerController> {
  private final Provider<StreamerClientProvider> streamerClientProvider;

  private final Provider<RxStreamerClient> rxClientProvider;

  public IgLightstreamerController_Factory(
      Provider<StreamerClientProvider> streamerClientProvider,
      Provider<RxStreamerClient> rxClientProvider) {
    this.streamerClientProvider = streamerClientProvider;
    this.rxClientProvider = rxClientProvider;
  }

  @Override
  public IgLightstreamerController get() {
    // Order matches the controller constructor: status provider first, then the Rx client.
    return newInstance(streamerClientProvider.get(), rxClientProvider.get());
  }

  public static IgLightstreamerController_Factory create(
      Provider<StreamerClientProvider> streamerClientProvider,
      Provider<RxStreamerClient> rxClientProvider) {
    return new IgLightstreamerController_Factory(streamerClientProvider, rxClientProvider);
  }

  public static IgLightstreamerController newInstance(
      StreamerClientProvider streamerClientProvider, RxStreamerClient rxClient) {
    return new IgLightstreamerController(streamerClientProvider, rxClient);
  }
}
