/*
 * Injects the detailed option-price information layout's presenter field. injectMembers takes one
 * presenter from the provider, and the static injectPresenter assigns it; injectPresenter can also
 * be called directly with a ready presenter.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailedOptionPriceInformationLayout_MembersInjector implements MembersInjector<DetailedOptionPriceInformationLayout> {
  private final Provider<DetailedOptionPriceInformationLayoutPresenter> presenterProvider;

  public DetailedOptionPriceInformationLayout_MembersInjector(
      Provider<DetailedOptionPriceInformationLayoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DetailedOptionPriceInformationLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any presenter already set, so the field must stay visible within this package.
   */
  public static void injectPresenter(DetailedOptionPriceInformationLayout instance,
      DetailedOptionPriceInformationLayoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
