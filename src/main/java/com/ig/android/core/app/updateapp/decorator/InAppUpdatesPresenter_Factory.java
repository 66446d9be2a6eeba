/*
 * Dagger factory for InAppUpdatesPresenter that keeps one provider for each constructor
 * dependency: the interactor, the AppUpdateManager, the network observer and the storage. get()
 * resolves all four providers on every call and passes the results to newInstance, which calls the
 * constructor directly. newInstance can also be called on its own when the dependencies are
 * already at hand.
 */
package com.ig.android.core.app.updateapp.decorator;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.ig.android.core.app.updateapp.InAppUpdatesInteractor;
import com.ig.android.core.app.updateapp.InAppUpdatesStorage;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdatesPresenter_Factory implements Factory<InAppUpdatesPresenter> {
  private final Provider<InAppUpdatesInteractor> interactorProvider;

  private final Provider<AppUpdateManager> managerProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<InAppUpdatesStorage> storageProvider;

  public InAppUpdatesPresenter_Factory(Provider<InAppUpdatesInteractor> interactorProvider,
      Provider<AppUpdateManager> managerProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<InAppUpdatesStorage> storageProvider) {
    this.interactorProvider = interactorProvider;
    this.managerProvider = managerProvider;
    this.observerProvider = observerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public InAppUpdatesPresenter get() {
    // Arguments are resolved in constructor order. Because every provider is asked again on each
    // call, whether instances are shared depends on how those providers are bound.
    return newInstance(interactorProvider.get(), managerProvider.get(), observerProvider.get(), storageProvider.get());
  }

  public static InAppUpdatesPresenter newInstance(InAppUpdatesInteractor interactor,
      AppUpdateManager manager, NetworkConnectionObserver observer, InAppUpdatesStorage storage) {
    return new InAppUpdatesPresenter(interactor, manager, observer, storage);
  }
}
