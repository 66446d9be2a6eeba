/*
 * Builds TurbosRepository instances for Dagger from a TurbosApi and an InstrumentsRepository.
 * get() resolves both providers and passes them to newInstance, and create wraps the constructor.
 */
package com.ig.android.core.dealing.deal.mtf.turbos;

import com.ig.android.core.instruments.InstrumentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurbosRepository_Factory implements Factory<TurbosRepository> {
  private final Provider<TurbosApi> apiProvider;

  private final Provider<InstrumentsRepository> instrumentsRepositoryProvider;

  public TurbosRepository_Factory(Provider<TurbosApi> apiProvider,
      Provider<InstrumentsRepository> instrumentsRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.instrumentsRepositoryProvider = instrumentsRepositoryProvider;
  }

  @Override
  public TurbosRepository get() {
    // The API provider is called before the instruments repository provider, and a new repository
    // is made on each call unless this factory is wrapped in a scope.
    return newInstance(apiProvider.get(), instrumentsRepositoryProvider.get());
  }

  /**
   * This does the same as the public constructor and takes the API provider first.
   */
  public static TurbosRepository_Factory create(Provider<TurbosApi> apiProvider,
      Provider<InstrumentsRepository> instrumentsRepositoryProvider) {
    return new TurbosRepository_Factory(apiProvider, instrumentsRepositoryProvider);
  }

  /**
   * This builds the repository directly from an API and an instruments repository that are already
   * resolved.
   */
  public static TurbosRepository newInstance(TurbosApi api,
      InstrumentsRepository instrumentsRepository) {
    return new TurbosRepository(api, instrumentsRepository);
  }
}
