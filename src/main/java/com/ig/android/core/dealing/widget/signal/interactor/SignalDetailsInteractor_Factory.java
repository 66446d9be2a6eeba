/*
 * Assembles a SignalDetailsInteractor for Dagger from three providers: a SignalDetailsRepository,
 * a NetworkConnectionObserver and a Mode. get asks each provider in turn and passes the results to
 * newInstance, while create only wraps the providers for a graph that builds this factory itself.
 */
package com.ig.android.core.dealing.widget.signal.interactor;

import com.ig.android.core.dealing.deal.tabs.Mode;
import com.ig.android.core.dealing.widget.signal.gateway.SignalDetailsRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalDetailsInteractor_Factory implements Factory<SignalDetailsInteractor> {
  private final Provider<SignalDetailsRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<Mode> modeProvider;

  public SignalDetailsInteractor_Factory(Provider<SignalDetailsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider, Provider<Mode> modeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public SignalDetailsInteractor get() {
    // The providers are read in constructor order, repository then observer then mode, and a new
    // interactor is built on every call.
    return newInstance(repositoryProvider.get(), observerProvider.get(), modeProvider.get());
  }

  public static SignalDetailsInteractor_Factory create(
      Provider<SignalDetailsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider, Provider<Mode> modeProvider) {
    return new SignalDetailsInteractor_Factory(repositoryProvider, observerProvider, modeProvider);
  }

  /**
   * Static path for callers that already hold the three values and need no providers.
   */
  public static SignalDetailsInteractor newInstance(SignalDetailsRepository repository,
      NetworkConnectionObserver observer, Mode mode) {
    return new SignalDetailsInteractor(repository, observer, mode);
  }
}
