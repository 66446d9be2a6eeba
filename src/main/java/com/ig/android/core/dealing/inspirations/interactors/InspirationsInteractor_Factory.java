/*
 * Builds InspirationsInteractor objects from two providers, one for the repository and one for the
 * network connection observer. The static create method wraps the providers in a factory. Each get
 * call then asks both providers for a value and passes them to newInstance, which calls the
 * interactor's constructor directly.
 */
package com.ig.android.core.dealing.inspirations.interactors;

import com.ig.android.core.dealing.inspirations.gateway.InspirationsRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationsInteractor_Factory implements Factory<InspirationsInteractor> {
  private final Provider<InspirationsRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public InspirationsInteractor_Factory(Provider<InspirationsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public InspirationsInteractor get() {
    // Java evaluates arguments left to right, so the repository provider is always queried before
    // the observer provider.
    return newInstance(repositoryProvider.get(), observerProvider.get());
  }

  public static InspirationsInteractor_Factory create(
      Provider<InspirationsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new InspirationsInteractor_Factory(repositoryProvider, observerProvider);
  }

  /**
   * Bypasses the providers, so callers that already hold both dependencies can build an interactor
   * without a factory.
   */
  public static InspirationsInteractor newInstance(InspirationsRepository repository,
      NetworkConnectionObserver observer) {
    return new InspirationsInteractor(repository, observer);
  }
}
