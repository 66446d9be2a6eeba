/*
 * Injects a presenter into an existing MarketStatisticsLayout by writing its presenter field
 * directly. The view is created elsewhere, and this injector only fills in that field afterwards.
 */
package com.ig.android.core.dealing.widget.marketstatistics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketStatisticsLayout_MembersInjector
    implements MembersInjector<MarketStatisticsLayout> {
  private final Provider<MarketStatisticsLayoutPresenter> presenterProvider;

  public MarketStatisticsLayout_MembersInjector(
      Provider<MarketStatisticsLayoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarketStatisticsLayout instance) {
    // A presenter is fetched from the provider on every injection, and any presenter the layout
    // already held is replaced.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MarketStatisticsLayout instance, MarketStatisticsLayoutPresenter presenter) {
    // A direct field write, so the layout's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
