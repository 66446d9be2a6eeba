/*
 * Assembles a PreferencesController for Dagger from the deal preferences storage, a network
 * connection observer and the update deal preference interactor. get resolves the three providers
 * left to right and hands the values to newInstance, whose parameter order matches the
 * PreferencesController constructor call.
 */
package com.ig.android.core.dealing.settings.presentation;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;
import com.ig.android.core.dealing.settings.network.interactor.UpdateDealPreferenceInteractor;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesController_Factory implements Factory<PreferencesController> {
  private final Provider<DealPreferencesStorage> storageProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<UpdateDealPreferenceInteractor> interactorProvider;

  public PreferencesController_Factory(Provider<DealPreferencesStorage> storageProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<UpdateDealPreferenceInteractor> interactorProvider) {
    this.storageProvider = storageProvider;
    this.observerProvider = observerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PreferencesController get() {
    // Each call makes a fresh controller with freshly resolved dependencies, unless the providers
    // themselves return shared instances.
    return newInstance(storageProvider.get(), observerProvider.get(), interactorProvider.get());
  }

  public static PreferencesController newInstance(DealPreferencesStorage storage,
      NetworkConnectionObserver observer, UpdateDealPreferenceInteractor interactor) {
    return new PreferencesController(storage, observer, interactor);
  }
}
