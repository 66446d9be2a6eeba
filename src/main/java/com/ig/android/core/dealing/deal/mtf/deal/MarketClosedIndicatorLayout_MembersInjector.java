/*
 * Gives a MarketClosedIndicatorLayout its MarketClosedIndicatorPresenter. injectMembers obtains
 * the presenter from the stored Provider and passes it to the static injectPresenter, which
 * assigns it to the layout's presenter field.
 */
package com.ig.android.core.dealing.deal.mtf.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketClosedIndicatorLayout_MembersInjector
    implements MembersInjector<MarketClosedIndicatorLayout> {
  private final Provider<MarketClosedIndicatorPresenter> presenterProvider;

  public MarketClosedIndicatorLayout_MembersInjector(
      Provider<MarketClosedIndicatorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarketClosedIndicatorLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MarketClosedIndicatorLayout instance, MarketClosedIndicatorPresenter presenter) {
    // Plain assignment with no null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
