package com.ig.android.core.dealing.deal.mtf.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketClosedIndicatorLayout_MembersInjector
    implements MembersInjector<MarketClosedIndicatorLayout> {
  /**
   * Provider is unused; the layout gets its presenter only via injectPresenter.
   */
  public MarketClosedIndicatorLayout_MembersInjector(
      Provider<MarketClosedIndicatorPresenter> presenterProvider) {}

  /**
   * Replaces any presenter set earlier on the layout.
   */
  public static void injectPresenter(
      MarketClosedIndicatorLayout instance, MarketClosedIndicatorPresenter presenter) {
    instance.presenter = presenter;
  }
}
