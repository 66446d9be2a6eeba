/*
 * Writes a presenter from the provider into a MarketDetailsFragment's presenter field each time
 * injectMembers is called.
 */
package com.ig.android.core.dealing.deal.marketdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MarketDetailsFragment.
 */
public final class MarketDetailsFragment_MembersInjector implements MembersInjector<MarketDetailsFragment> {
  private final Provider<MarketDetailsPresenter> presenterProvider;

  public MarketDetailsFragment_MembersInjector(
      Provider<MarketDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarketDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field can be set without a provider; it assigns directly and keeps no reference
   * to the fragment.
   */
  public static void injectPresenter(MarketDetailsFragment instance,
      MarketDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
