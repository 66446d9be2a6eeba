/*
 * Creates NetOffForceOpenPresenter instances for Dagger. Every get resolves a
 * PreferencesController from the held provider and passes it to the constructor through
 * newInstance.
 */
package com.ig.android.core.dealing.settings.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetOffForceOpenPresenter_Factory implements Factory<NetOffForceOpenPresenter> {
  private final Provider<PreferencesController> controllerProvider;

  public NetOffForceOpenPresenter_Factory(Provider<PreferencesController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public NetOffForceOpenPresenter get() {
    // Nothing is kept between calls, so each call makes a new presenter.
    return newInstance(controllerProvider.get());
  }

  public static NetOffForceOpenPresenter newInstance(PreferencesController controller) {
    return new NetOffForceOpenPresenter(controller);
  }
}
