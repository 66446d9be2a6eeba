/*
 * Builds InAppUpdatesInteractor instances from four providers: AppUpdateManagerWrapper,
 * InAppUpdateActionsImpl, InAppUpdatesStorage and AccountInfoProviderImpl. Construction only
 * stores the providers. Each get() call asks every provider for a value and passes the four
 * values, in that order, to newInstance, which constructs a new interactor. The static create and
 * newInstance methods offer the same two paths, with and without providers, to outside callers.
 */
package com.ig.android.core.app.updateapp;

import com.ig.android.core.app.interactor.AccountInfoProviderImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdatesInteractor_Factory implements Factory<InAppUpdatesInteractor> {
  private final Provider<AppUpdateManagerWrapper> appUpdateManagerWrapperProvider;

  private final Provider<InAppUpdateActionsImpl> inAppUpdateActionsImplProvider;

  private final Provider<InAppUpdatesStorage> inAppUpdatesStorageProvider;

  /**
   * Typed on AccountInfoProviderImpl itself, so the injection graph must bind that exact type.
   */
  private final Provider<AccountInfoProviderImpl> accountInfoProviderImplProvider;

  public InAppUpdatesInteractor_Factory(Provider<AppUpdateManagerWrapper> appUpdateManagerWrapperProvider,
      Provider<InAppUpdateActionsImpl> inAppUpdateActionsImplProvider,
      Provider<InAppUpdatesStorage> inAppUpdatesStorageProvider,
      Provider<AccountInfoProviderImpl> accountInfoProviderImplProvider) {
    this.appUpdateManagerWrapperProvider = appUpdateManagerWrapperProvider;
    this.inAppUpdateActionsImplProvider = inAppUpdateActionsImplProvider;
    this.inAppUpdatesStorageProvider = inAppUpdatesStorageProvider;
    this.accountInfoProviderImplProvider = accountInfoProviderImplProvider;
  }

  @Override
  public InAppUpdatesInteractor get() {
    // Providers are resolved left to right on every call and no result is cached, so each call
    // yields a new interactor.
    return newInstance(appUpdateManagerWrapperProvider.get(), inAppUpdateActionsImplProvider.get(), inAppUpdatesStorageProvider.get(), accountInfoProviderImplProvider.get());
  }

  public static InAppUpdatesInteractor newInstance(AppUpdateManagerWrapper appUpdateManagerWrapper,
      InAppUpdateActionsImpl inAppUpdateActionsImpl, InAppUpdatesStorage inAppUpdatesStorage,
      AccountInfoProviderImpl accountInfoProviderImpl) {
    return new InAppUpdatesInteractor(appUpdateManagerWrapper, inAppUpdateActionsImpl, inAppUpdatesStorage, accountInfoProviderImpl);
  }

  /**
   * Static alternative to the constructor; the provider order must match the order that get()
   * uses.
   */
  public static InAppUpdatesInteractor_Factory create(
      Provider<AppUpdateManagerWrapper> appUpdateManagerWrapperProvider,
      Provider<InAppUpdateActionsImpl> inAppUpdateActionsImplProvider,
      Provider<InAppUpdatesStorage> inAppUpdatesStorageProvider,
      Provider<AccountInfoProviderImpl> accountInfoProviderImplProvider) {
    return new InAppUpdatesInteractor_Factory(appUpdateManagerWrapperProvider, inAppUpdateActionsImplProvider, inAppUpdatesStorageProvider, accountInfoProviderImplProvider);
  }
}
