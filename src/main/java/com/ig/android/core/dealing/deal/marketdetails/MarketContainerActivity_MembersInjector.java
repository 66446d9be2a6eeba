package com.ig.android.core.dealing.deal.marketdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MarketContainerActivity; the provider passed in is not kept.
 */
public final class MarketContainerActivity_MembersInjector implements MembersInjector<MarketContainerActivity> {
  public MarketContainerActivity_MembersInjector(Provider<MarketContainerPresenter> presenter) {
  }

  /**
   * Field is written directly, so presenter must be visible to this package.
   */
  public static void injectPresenter(MarketContainerActivity instance,
      MarketContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
