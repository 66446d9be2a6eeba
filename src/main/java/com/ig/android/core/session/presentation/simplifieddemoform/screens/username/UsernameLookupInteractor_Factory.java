/*
 * Supplies UsernameLookupInteractor instances built from a UsernameLookupApi and a
 * NetworkConnectionObserver. create() wraps the two providers in a factory, and get() resolves
 * both and delegates to newInstance, which calls the constructor.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.username;

import com.ig.android.core.session.gateway.UsernameLookupApi;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameLookupInteractor_Factory implements Factory<UsernameLookupInteractor> {
  private final Provider<UsernameLookupApi> apiProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public UsernameLookupInteractor_Factory(Provider<UsernameLookupApi> apiProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.apiProvider = apiProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public UsernameLookupInteractor get() {
    // Each call returns a new interactor, holding whatever API and observer the providers return
    // at that moment.
    return newInstance(apiProvider.get(), observerProvider.get());
  }

  /**
   * Returns a new factory on each call and caches nothing, so two calls give two factories that
   * share the same providers.
   */
  public static UsernameLookupInteractor_Factory create(Provider<UsernameLookupApi> apiProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new UsernameLookupInteractor_Factory(apiProvider, observerProvider);
  }

  public static UsernameLookupInteractor newInstance(UsernameLookupApi api,
      NetworkConnectionObserver observer) {
    return new UsernameLookupInteractor(api, observer);
  }
}
