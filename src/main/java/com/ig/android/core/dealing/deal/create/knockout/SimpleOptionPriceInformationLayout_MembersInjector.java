package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleOptionPriceInformationLayout_MembersInjector implements MembersInjector<SimpleOptionPriceInformationLayout> {
  public SimpleOptionPriceInformationLayout_MembersInjector(
      Provider<SimpleOptionPriceInformationLayoutPresenter> presenterProvider) {}

  /**
   * Direct field assignment; the layout's presenter field must remain package-visible.
   */
  public static void injectPresenter(SimpleOptionPriceInformationLayout instance,
      SimpleOptionPriceInformationLayoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
