/*
 * Injects a MarketDepthRowPresenter into a MarketDepthRowLayout by writing it straight into the
 * layout's presenter field. injectMembers takes the presenter from the stored provider, and the
 * static injectPresenter does the same with a presenter the caller already holds.
 */
package com.ig.android.core.dealing.deal.mtf.deal.depth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketDepthRowLayout_MembersInjector
    implements MembersInjector<MarketDepthRowLayout> {
  private final Provider<MarketDepthRowPresenter> presenterProvider;

  public MarketDepthRowLayout_MembersInjector(
      Provider<MarketDepthRowPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarketDepthRowLayout instance) {
    // The provider is asked on every call, so whether several layouts share one presenter depends
    // on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MarketDepthRowLayout instance, MarketDepthRowPresenter presenter) {
    instance.presenter = presenter;
  }
}
