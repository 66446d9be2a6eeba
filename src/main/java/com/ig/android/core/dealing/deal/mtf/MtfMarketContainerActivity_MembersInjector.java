package com.ig.android.core.dealing.deal.mtf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfMarketContainerActivity_MembersInjector
    implements MembersInjector<MtfMarketContainerActivity> {
  /**
   * The presenter provider is ignored, so the presenter is only set by calling injectPresenter
   * directly.
   */
  public MtfMarketContainerActivity_MembersInjector(Provider<MtfMarketPresenter> presenterProvider) {}

  /**
   * Overwrites any earlier presenter on the activity.
   */
  public static void injectPresenter(MtfMarketContainerActivity instance, MtfMarketPresenter presenter) {
    instance.presenter = presenter;
  }
}
