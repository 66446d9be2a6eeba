/*
 * Injects a MarketContainerActivity by writing one presenter, fetched from the provider on each
 * injectMembers call, into its presenter field.
 */
package com.ig.android.core.dealing.deal.marketdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MarketContainerActivity.
 */
public final class MarketContainerActivity_MembersInjector implements MembersInjector<MarketContainerActivity> {
  private final Provider<MarketContainerPresenter> presenterProvider;

  public MarketContainerActivity_MembersInjector(Provider<MarketContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarketContainerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be used on its own to set or replace the presenter; it overwrites any earlier value
   * without checks.
   */
  public static void injectPresenter(MarketContainerActivity instance,
      MarketContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
