/*
 * Builds DynamicKycInteractor from three collaborators: a network connection observer, the
 * DynamicKycApi and a DynamicKycResponseMapper. create() only stores the three providers. Each
 * get() resolves them and calls the constructor, and newDynamicKycInteractor does the same for a
 * caller holding ready instances.
 */
package com.zenmeria.onboarding.dynamickyc.interactor;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicKycInteractor_Factory implements Factory<DynamicKycInteractor> {
  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<DynamicKycApi> apiProvider;

  private final Provider<DynamicKycResponseMapper> mapperProvider;

  public DynamicKycInteractor_Factory(
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<DynamicKycApi> apiProvider,
      Provider<DynamicKycResponseMapper> mapperProvider) {
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DynamicKycInteractor get() {
    // Providers are resolved in constructor order (observer, API, mapper) on each call, and each
    // get() from this factory yields a new interactor.
    return new DynamicKycInteractor(
        networkConnectionObserverProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  /**
   * Nothing is resolved here, so the three providers may be wired before the objects behind them
   * can be built.
   */
  public static DynamicKycInteractor_Factory create(
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<DynamicKycApi> apiProvider,
      Provider<DynamicKycResponseMapper> mapperProvider) {
    return new DynamicKycInteractor_Factory(
        networkConnectionObserverProvider, apiProvider, mapperProvider);
  }

  /**
   * Proxies {@link DynamicKycInteractor#DynamicKycInteractor(NetworkConnectionObserver,
   * DynamicKycApi, DynamicKycResponseMapper)}.
   */
  public static DynamicKycInteractor newDynamicKycInteractor(
      NetworkConnectionObserver networkConnectionObserver,
      DynamicKycApi dynamicKycApi,
      DynamicKycResponseMapper dynamicKycResponseMapper) {
    // Skips the providers entirely, so the caller owns the choice of which observer, API and
    // mapper instances are shared.
    return new DynamicKycInteractor(
        networkConnectionObserver, dynamicKycApi, dynamicKycResponseMapper);
  }
}
