/*
 * Builds NoInternetBarPresenter objects from a NetworkConnectionObserver obtained from its
 * provider on each get call.
 */
package com.ig.android.core.app.nointernet;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoInternetBarPresenter_Factory implements Factory<NoInternetBarPresenter> {
  private final Provider<NetworkConnectionObserver> observerProvider;

  public NoInternetBarPresenter_Factory(Provider<NetworkConnectionObserver> observerProvider) {
    this.observerProvider = observerProvider;
  }

  /**
   * Static shortcut for callers that already hold an observer; it bypasses the provider entirely.
   */
  public static NoInternetBarPresenter newInstance(NetworkConnectionObserver observer) {
    return new NoInternetBarPresenter(observer);
  }

  @Override
  public NoInternetBarPresenter get() {
    return newInstance(observerProvider.get());
  }
}
