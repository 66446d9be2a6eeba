package com.ig.android.core.dealing.deal.mtf.deal.depth;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a MarketDepthRowLayout; the view never obtains its own presenter.
 */
public final class MarketDepthRowLayout_MembersInjector
    implements MembersInjector<MarketDepthRowLayout> {
  public MarketDepthRowLayout_MembersInjector(
      Provider<MarketDepthRowPresenter> presenterProvider) {}

  public static void injectPresenter(
      MarketDepthRowLayout instance, MarketDepthRowPresenter presenter) {
    // Overwrites any presenter already set, with no null check.
    instance.presenter = presenter;
  }
}
