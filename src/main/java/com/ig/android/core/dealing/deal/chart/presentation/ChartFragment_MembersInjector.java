/*
 * Sets a ChartFragment's presenter field to a ChartPresenter resolved from the stored provider.
 */
package com.ig.android.core.dealing.deal.chart.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartFragment_MembersInjector implements MembersInjector<ChartFragment> {
  private final Provider<ChartPresenter> chartPresenterProvider;

  public ChartFragment_MembersInjector(Provider<ChartPresenter> chartPresenterProvider) {
    this.chartPresenterProvider = chartPresenterProvider;
  }

  @Override
  public void injectMembers(ChartFragment instance) {
    // A new provider lookup runs on every injection, so whether two fragments share a presenter
    // depends on that provider.
    injectPresenter(instance, chartPresenterProvider.get());
  }

  public static void injectPresenter(ChartFragment instance, ChartPresenter presenter) {
    instance.presenter = presenter;
  }
}
