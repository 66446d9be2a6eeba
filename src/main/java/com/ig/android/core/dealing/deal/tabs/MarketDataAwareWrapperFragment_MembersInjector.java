/*
 * Gives a MarketDataAwareWrapperFragment its MarketDataAwareWrapperPresenter after construction.
 * injectMembers resolves the provider, and injectPresenter writes the presenter field directly.
 */
package com.ig.android.core.dealing.deal.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketDataAwareWrapperFragment_MembersInjector implements MembersInjector<MarketDataAwareWrapperFragment> {
  private final Provider<MarketDataAwareWrapperPresenter> presenterProvider;

  public MarketDataAwareWrapperFragment_MembersInjector(
      Provider<MarketDataAwareWrapperPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarketDataAwareWrapperFragment instance) {
    // Each injection asks the provider again, so injecting a fragment a second time can replace
    // its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarketDataAwareWrapperFragment instance,
      MarketDataAwareWrapperPresenter presenter) {
    instance.presenter = presenter;
  }
}
