/*
 * Dagger factory for WhatsNewLauncherController, which depends on an
 * AppInstalledFromUpdateProvider, the WhatsNewStorage and a RestrictedAccountInteractor. Each
 * get() call takes one instance from every provider and passes them, in that order, to
 * newInstance, which invokes the constructor.
 */
package com.ig.android.core.app.whatsnew;

import com.ig.android.core.app.updateapp.AppInstalledFromUpdateProvider;
import com.zenmeria.onboarding.restrictedaccount.RestrictedAccountInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewLauncherController_Factory
    implements Factory<WhatsNewLauncherController> {
  private final Provider<AppInstalledFromUpdateProvider> providerProvider;

  private final Provider<WhatsNewStorage> storageProvider;

  private final Provider<RestrictedAccountInteractor> interactorProvider;

  public WhatsNewLauncherController_Factory(
      Provider<AppInstalledFromUpdateProvider> providerProvider,
      Provider<WhatsNewStorage> storageProvider,
      Provider<RestrictedAccountInteractor> interactorProvider) {
    this.providerProvider = providerProvider;
    this.storageProvider = storageProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WhatsNewLauncherController get() {
    return newInstance(providerProvider.get(), storageProvider.get(), interactorProvider.get());
  }

  /**
   * Can be called directly with existing objects, which bypasses the providers this factory holds.
   */
  public static WhatsNewLauncherController newInstance(AppInstalledFromUpdateProvider provider,
      WhatsNewStorage storage, RestrictedAccountInteractor interactor) {
    return new WhatsNewLauncherController(provider, storage, interactor);
  }
}
