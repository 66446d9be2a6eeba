/*
 * Builds TurboInfoInteractor instances from a TurboInfoRepository and a NetworkConnectionObserver.
 * get pulls both from their providers and passes them to newInstance, which calls the interactor
 * constructor. The static create wraps two providers in a new factory, and newInstance can be
 * called directly when both dependencies are already at hand.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurboInfoInteractor_Factory
    implements Factory<TurboInfoInteractor> {
  private final Provider<TurboInfoRepository> repository;

  private final Provider<NetworkConnectionObserver> observer;

  public TurboInfoInteractor_Factory(
      Provider<TurboInfoRepository> repository,
      Provider<NetworkConnectionObserver> observer) {
    this.repository = repository;
    this.observer = observer;
  }

  public static TurboInfoInteractor newInstance(TurboInfoRepository repository,
      NetworkConnectionObserver observer) {
    return new TurboInfoInteractor(repository, observer);
  }

  public static TurboInfoInteractor_Factory create(
      Provider<TurboInfoRepository> repository,
      Provider<NetworkConnectionObserver> observer) {
    return new TurboInfoInteractor_Factory(repository, observer);
  }

  @Override
  public TurboInfoInteractor get() {
    // The repository is resolved before the observer; if either provider throws, no interactor is
    // built.
    return newInstance(repository.get(), observer.get());
  }
}
