package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailedOptionPriceInformationLayout_MembersInjector implements MembersInjector<DetailedOptionPriceInformationLayout> {
  public DetailedOptionPriceInformationLayout_MembersInjector(
      Provider<DetailedOptionPriceInformationLayoutPresenter> presenterProvider) {}

  /**
   * Writes straight to the view's presenter field, which therefore must stay accessible from this
   * package.
   */
  public static void injectPresenter(DetailedOptionPriceInformationLayout instance,
      DetailedOptionPriceInformationLayoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
