/*
 * Sets a FullscreenDealingChartActivity's presenter field to a FullscreenDealingChartPresenter
 * resolved from the stored provider.
 */
package com.ig.android.core.dealing.deal.chart.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenDealingChartActivity_MembersInjector implements MembersInjector<FullscreenDealingChartActivity> {
  private final Provider<FullscreenDealingChartPresenter> presenterProvider;

  public FullscreenDealingChartActivity_MembersInjector(
      Provider<FullscreenDealingChartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FullscreenDealingChartActivity instance) {
    // Resolves the presenter on every call and then assigns it through the static injectPresenter
    // helper.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FullscreenDealingChartActivity instance,
      FullscreenDealingChartPresenter presenter) {
    instance.presenter = presenter;
  }
}
