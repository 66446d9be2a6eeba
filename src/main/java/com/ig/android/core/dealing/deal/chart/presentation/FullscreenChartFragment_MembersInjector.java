/*
 * Sets a FullscreenChartFragment's presenter field to a FullscreenChartPresenter resolved from the
 * stored provider.
 */
package com.ig.android.core.dealing.deal.chart.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenChartFragment_MembersInjector implements MembersInjector<FullscreenChartFragment> {
  private final Provider<FullscreenChartPresenter> fullscreenPresenterProvider;

  public FullscreenChartFragment_MembersInjector(
      Provider<FullscreenChartPresenter> fullscreenPresenterProvider) {
    this.fullscreenPresenterProvider = fullscreenPresenterProvider;
  }

  @Override
  public void injectMembers(FullscreenChartFragment instance) {
    // The provider is queried on every injection, so a fragment that is injected twice gets a
    // second get() call.
    injectPresenter(instance, fullscreenPresenterProvider.get());
  }

  public static void injectPresenter(FullscreenChartFragment instance,
      FullscreenChartPresenter presenter) {
    instance.presenter = presenter;
  }
}
