/*
 * Builds a FullscreenChartProvider from a ChartsInteractor and a boolean flag. The flag arrives
 * through a Provider of Boolean, the type FullscreenChartModule_ProvideAnonymousFactory supplies,
 * and is unboxed when it is passed to newInstance.
 */
package com.ig.android.core.dealing.deal.chart.presentation;

import com.ig.android.core.dealing.deal.chart.ChartsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullscreenChartProvider_Factory implements Factory<FullscreenChartProvider> {
  private final Provider<ChartsInteractor> interactorProvider;

  /**
   * Holds a boxed Boolean; it is unboxed at the newInstance call in get().
   */
  private final Provider<Boolean> fullscreenProvider;

  public FullscreenChartProvider_Factory(Provider<ChartsInteractor> interactorProvider,
      Provider<Boolean> fullscreenProvider) {
    this.interactorProvider = interactorProvider;
    this.fullscreenProvider = fullscreenProvider;
  }

  @Override
  public FullscreenChartProvider get() {
    // Unboxing a null Boolean here would throw a NullPointerException before the constructor runs.
    return newInstance(interactorProvider.get(), fullscreenProvider.get());
  }

  public static FullscreenChartProvider_Factory create(
      Provider<ChartsInteractor> interactorProvider, Provider<Boolean> fullscreenProvider) {
    return new FullscreenChartProvider_Factory(interactorProvider, fullscreenProvider);
  }

  public static FullscreenChartProvider newInstance(ChartsInteractor interactor,
      boolean fullscreen) {
    return new FullscreenChartProvider(interactor, fullscreen);
  }
}
