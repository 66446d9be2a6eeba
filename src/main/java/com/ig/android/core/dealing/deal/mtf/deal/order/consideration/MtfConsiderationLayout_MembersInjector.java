package com.ig.android.core.dealing.deal.mtf.deal.order.consideration;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an MtfConsiderationLayout.
 */
public final class MtfConsiderationLayout_MembersInjector
    implements MembersInjector<MtfConsiderationLayout> {
  public MtfConsiderationLayout_MembersInjector(
      Provider<MtfConsiderationPresenter> presenterProvider) {}

  public static void injectPresenter(
      MtfConsiderationLayout instance, MtfConsiderationPresenter presenter) {
    // Plain assignment; the layout must receive this before using its presenter.
    instance.presenter = presenter;
  }
}
