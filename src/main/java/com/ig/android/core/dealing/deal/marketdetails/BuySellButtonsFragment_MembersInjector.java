/*
 * Assigns the BuySellButtonsFragment presenter field after construction, fetching one presenter
 * from the provider each time injectMembers runs.
 */
package com.ig.android.core.dealing.deal.marketdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for BuySellButtonsFragment.
 */
public final class BuySellButtonsFragment_MembersInjector implements MembersInjector<BuySellButtonsFragment> {
  private final Provider<BuySellButtonsPresenter> presenterProvider;

  public BuySellButtonsFragment_MembersInjector(
      Provider<BuySellButtonsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuySellButtonsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BuySellButtonsFragment instance,
      BuySellButtonsPresenter presenter) {
    // Plain field write with no check; until this runs, the fragment's presenter field keeps its
    // earlier value.
    instance.presenter = presenter;
  }
}
