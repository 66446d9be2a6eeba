/*
 * Writes a MarketInfoContainerPresenter into the presenter field of a MarketInfoActivity.
 * injectMembers resolves the provider once per call and assigns the result through
 * injectPresenter.
 */
package com.ig.android.core.dealing.marketinfo.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketInfoActivity_MembersInjector implements MembersInjector<MarketInfoActivity> {
  private final Provider<MarketInfoContainerPresenter> presenterProvider;

  public MarketInfoActivity_MembersInjector(Provider<MarketInfoContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarketInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarketInfoActivity instance,
      MarketInfoContainerPresenter presenter) {
    // Plain field assignment, so injecting twice replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
