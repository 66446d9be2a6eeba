/*
 * Dagger members injector for MarketSearchFragment. The constructor keeps neither of its two
 * providers and injectMembers is empty, so the presenter and the period formatter reach the
 * fragment only when a caller invokes the two static inject methods.
 */
package com.zenmeria.android.markets.watchlist.search;

import com.ig.android.core.base.format.DisplayPeriodFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketSearchFragment_MembersInjector implements MembersInjector<MarketSearchFragment> {
  public MarketSearchFragment_MembersInjector(Provider<MarketSearchPresenter> presenterProvider,
      Provider<DisplayPeriodFormatter> displayPeriodFormatterProvider) {
  }

  // Members are set through the static inject methods below.
  @Override
  public void injectMembers(MarketSearchFragment instance) {
  }

  public static void injectPresenter(MarketSearchFragment instance,
      MarketSearchPresenter presenter) {
    // This writes the field directly, so the field must be visible within this package. A later
    // call replaces the earlier value.
    instance.presenter = presenter;
  }

  public static void injectDisplayPeriodFormatter(MarketSearchFragment instance,
      DisplayPeriodFormatter displayPeriodFormatter) {
    instance.displayPeriodFormatter = displayPeriodFormatter;
  }
}
