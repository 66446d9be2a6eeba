/*
 * Builds ChartsPreloader objects from an Android Context, a ChartsInteractor and a
 * NetworkConnectionObserver. Each of the three is drawn from a stored provider when get() runs.
 * create() makes a new factory from three providers, and newInstance calls the ChartsPreloader
 * constructor directly.
 */
package com.ig.android.core.dealing.deal.chart;

import android.content.Context;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartsPreloader_Factory implements Factory<ChartsPreloader> {
  private final Provider<Context> contextProvider;

  private final Provider<ChartsInteractor> interactorProvider;

  private final Provider<NetworkConnectionObserver> connectionObserverProvider;

  public ChartsPreloader_Factory(Provider<Context> contextProvider,
      Provider<ChartsInteractor> interactorProvider,
      Provider<NetworkConnectionObserver> connectionObserverProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.connectionObserverProvider = connectionObserverProvider;
  }

  @Override
  public ChartsPreloader get() {
    // Each call reads all three providers and builds a new ChartsPreloader. The Context is passed
    // on exactly as the provider returns it, with no conversion.
    return newInstance(contextProvider.get(), interactorProvider.get(), connectionObserverProvider.get());
  }

  /**
   * Returns a new factory on each call. The providers are only stored here, not queried.
   */
  public static ChartsPreloader_Factory create(Provider<Context> contextProvider,
      Provider<ChartsInteractor> interactorProvider,
      Provider<NetworkConnectionObserver> connectionObserverProvider) {
    return new ChartsPreloader_Factory(contextProvider, interactorProvider, connectionObserverProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a ChartsPreloader without
   * providers.
   */
  public static ChartsPreloader newInstance(Context context, ChartsInteractor interactor,
      NetworkConnectionObserver connectionObserver) {
    return new ChartsPreloader(context, interactor, connectionObserver);
  }
}
