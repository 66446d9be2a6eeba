/*
 * Builds DefaultInstrumentsRepository objects from an InstrumentsFacade and a
 * SessionDetailsProvider. get() asks both providers for a value and forwards the results to
 * newInstance, which calls the constructor. create() pairs the two providers into a new factory.
 */
package com.ig.android.core.app.instruments;

import com.ig.android.core.instruments.InstrumentsFacade;
import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInstrumentsRepository_Factory implements Factory<DefaultInstrumentsRepository> {
  private final Provider<InstrumentsFacade> facadeProvider;

  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  public DefaultInstrumentsRepository_Factory(Provider<InstrumentsFacade> facadeProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider) {
    this.facadeProvider = facadeProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
  }

  @Override
  public DefaultInstrumentsRepository get() {
    // Java evaluates arguments left to right, so the facade provider is always queried before the
    // session details provider.
    return newInstance(facadeProvider.get(), sessionDetailsProvider.get());
  }

  public static DefaultInstrumentsRepository_Factory create(
      Provider<InstrumentsFacade> facadeProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider) {
    // Returns a fresh factory on every call.
    return new DefaultInstrumentsRepository_Factory(facadeProvider, sessionDetailsProvider);
  }

  public static DefaultInstrumentsRepository newInstance(InstrumentsFacade facade,
      SessionDetailsProvider sessionDetailsProvider) {
    return new DefaultInstrumentsRepository(facade, sessionDetailsProvider);
  }
}
