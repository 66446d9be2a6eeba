/*
 * Builds MtfTurbosPresenter instances for Dagger from a TurbosInteractor and a TurbosDirection.
 * get() resolves both providers, and newInstance calls the constructor.
 */
package com.ig.android.core.dealing.deal.mtf.turbos;

import com.ig.android.core.dealing.data.TurbosDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfTurbosPresenter_Factory implements Factory<MtfTurbosPresenter> {
  private final Provider<TurbosInteractor> interactorProvider;

  private final Provider<TurbosDirection> directionProvider;

  public MtfTurbosPresenter_Factory(Provider<TurbosInteractor> interactorProvider,
      Provider<TurbosDirection> directionProvider) {
    this.interactorProvider = interactorProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public MtfTurbosPresenter get() {
    // A new presenter is made on each call. The interactor is resolved before the direction.
    return newInstance(interactorProvider.get(), directionProvider.get());
  }

  public static MtfTurbosPresenter newInstance(TurbosInteractor interactor,
      TurbosDirection direction) {
    return new MtfTurbosPresenter(interactor, direction);
  }
}
