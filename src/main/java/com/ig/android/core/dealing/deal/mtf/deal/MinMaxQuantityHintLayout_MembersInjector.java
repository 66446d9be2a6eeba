package com.ig.android.core.dealing.deal.mtf.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinMaxQuantityHintLayout_MembersInjector
    implements MembersInjector<MinMaxQuantityHintLayout> {
  /**
   * Provider is discarded; injectPresenter is the only way the field is set.
   */
  public MinMaxQuantityHintLayout_MembersInjector(
      Provider<MinMaxQuantityHintPresenter> presenterProvider) {}

  public static void injectPresenter(
      MinMaxQuantityHintLayout instance, MinMaxQuantityHintPresenter presenter) {
    // Plain assignment, last call wins.
    instance.presenter = presenter;
  }
}
