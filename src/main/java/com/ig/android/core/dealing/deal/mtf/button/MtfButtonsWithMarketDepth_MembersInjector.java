package com.ig.android.core.dealing.deal.mtf.button;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfButtonsWithMarketDepth_MembersInjector
    implements MembersInjector<MtfButtonsWithMarketDepth> {
  /**
   * The presenter provider is discarded, so injection happens only through injectPresenter.
   */
  public MtfButtonsWithMarketDepth_MembersInjector(
      Provider<MtfButtonsWithMarketDepthPresenter> presenterProvider) {}

  public static void injectPresenter(
      MtfButtonsWithMarketDepth instance, MtfButtonsWithMarketDepthPresenter presenter) {
    // No null check: passing null clears the presenter.
    instance.presenter = presenter;
  }
}
