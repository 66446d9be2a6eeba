package com.ig.android.core.dealing.deal.marketdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for BuySellButtonsFragment; the provider passed in is not kept.
 */
public final class BuySellButtonsFragment_MembersInjector implements MembersInjector<BuySellButtonsFragment> {
  public BuySellButtonsFragment_MembersInjector(
      Provider<BuySellButtonsPresenter> presenter) {
  }

  /**
   * Sets the presenter field directly; the field must not be private.
   */
  public static void injectPresenter(BuySellButtonsFragment instance,
      BuySellButtonsPresenter presenter) {
    instance.presenter = presenter;
  }
}
