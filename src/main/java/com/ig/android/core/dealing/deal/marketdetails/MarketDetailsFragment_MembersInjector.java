package com.ig.android.core.dealing.deal.marketdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MarketDetailsFragment; the provider passed in is not kept.
 */
public final class MarketDetailsFragment_MembersInjector implements MembersInjector<MarketDetailsFragment> {
  public MarketDetailsFragment_MembersInjector(
      Provider<MarketDetailsPresenter> presenter) {
  }

  /**
   * Field is written directly, so presenter must be visible to this package.
   */
  public static void injectPresenter(MarketDetailsFragment instance,
      MarketDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
