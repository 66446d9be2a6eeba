/*
 * Builds a FullscreenChartPresenter from a ChartInstrument, a FullscreenChartProvider, a List of
 * ChartFeature and a NetworkConnectionObserver. get() resolves all four providers and hands them
 * to newInstance, which calls the constructor. The instrument and feature list are the types that
 * FullscreenChartModule's factories supply, and the chart provider is the type
 * FullscreenChartProvider_Factory builds. Each get() returns a new presenter.
 */
package com.ig.android.core.dealing.deal.chart.presentation;

import com.ig.android.core.chart.configuration.ChartFeature;
import com.ig.android.core.chart.data.ChartInstrument;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FullscreenChartPresenter_Factory implements Factory<FullscreenChartPresenter> {
  private final Provider<ChartInstrument> instrumentProvider;

  /**
   * Supplies a FullscreenChartProvider, which FullscreenChartProvider_Factory builds from an
   * interactor and a boolean flag.
   */
  private final Provider<FullscreenChartProvider> providerProvider;

  private final Provider<List<ChartFeature>> featuresProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public FullscreenChartPresenter_Factory(Provider<ChartInstrument> instrumentProvider,
      Provider<FullscreenChartProvider> providerProvider,
      Provider<List<ChartFeature>> featuresProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.instrumentProvider = instrumentProvider;
    this.providerProvider = providerProvider;
    this.featuresProvider = featuresProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public FullscreenChartPresenter get() {
    // The providers are resolved in constructor order: instrument, chart provider, features, then
    // observer.
    return newInstance(instrumentProvider.get(), providerProvider.get(), featuresProvider.get(), observerProvider.get());
  }

  public static FullscreenChartPresenter_Factory create(
      Provider<ChartInstrument> instrumentProvider,
      Provider<FullscreenChartProvider> providerProvider,
      Provider<List<ChartFeature>> featuresProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new FullscreenChartPresenter_Factory(instrumentProvider, providerProvider, featuresProvider, observerProvider);
  }

  /**
   * Calls the constructor with no checks, so an empty feature list or a null argument is passed
   * through as is.
   */
  public static FullscreenChartPresenter newInstance(ChartInstrument instrument,
      FullscreenChartProvider provider, List<ChartFeature> features,
      NetworkConnectionObserver observer) {
    return new FullscreenChartPresenter(instrument, provider, features, observer);
  }
}
