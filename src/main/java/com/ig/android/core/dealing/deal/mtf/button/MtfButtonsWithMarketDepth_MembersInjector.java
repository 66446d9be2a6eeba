/*
 * Gives an MtfButtonsWithMarketDepth its presenter. injectMembers asks the stored Provider for an
 * MtfButtonsWithMarketDepthPresenter each time it is called and passes the result to the static
 * injectPresenter, which writes it into the view's presenter field.
 */
package com.ig.android.core.dealing.deal.mtf.button;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfButtonsWithMarketDepth_MembersInjector
    implements MembersInjector<MtfButtonsWithMarketDepth> {
  private final Provider<MtfButtonsWithMarketDepthPresenter> presenterProvider;

  public MtfButtonsWithMarketDepth_MembersInjector(
      Provider<MtfButtonsWithMarketDepthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MtfButtonsWithMarketDepth instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MtfButtonsWithMarketDepth instance, MtfButtonsWithMarketDepthPresenter presenter) {
    // Direct assignment, so the field cannot be private to the view class.
    instance.presenter = presenter;
  }
}
