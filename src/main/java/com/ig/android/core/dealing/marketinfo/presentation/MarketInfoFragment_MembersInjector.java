/*
 * Writes a MarketInfoPresenter into the presenter field of a MarketInfoFragment. injectMembers
 * resolves the provider once per call and assigns the result through injectPresenter.
 */
package com.ig.android.core.dealing.marketinfo.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketInfoFragment_MembersInjector implements MembersInjector<MarketInfoFragment> {
  private final Provider<MarketInfoPresenter> presenterProvider;

  public MarketInfoFragment_MembersInjector(Provider<MarketInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarketInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MarketInfoFragment instance, MarketInfoPresenter presenter) {
    // Direct field write, so a second injection replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
