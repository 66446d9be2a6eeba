package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnderlyingPricesLayout_MembersInjector implements MembersInjector<UnderlyingPricesLayout> {
  public UnderlyingPricesLayout_MembersInjector(
      Provider<UnderlyingPricesPresenter> presenterProvider) {}

  /**
   * Direct field assignment; the layout's presenter field must remain package-visible.
   */
  public static void injectPresenter(UnderlyingPricesLayout instance,
      UnderlyingPricesPresenter presenter) {
    instance.presenter = presenter;
  }
}
