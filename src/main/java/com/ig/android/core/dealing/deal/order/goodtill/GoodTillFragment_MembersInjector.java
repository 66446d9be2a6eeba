/*
 * Assigns the fragment's presenter field after construction, asking the provider for a value on
 * each injectMembers call.
 */
package com.ig.android.core.dealing.deal.order.goodtill;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a GoodTillFragment.
 */
public final class GoodTillFragment_MembersInjector implements MembersInjector<GoodTillFragment> {
  private final Provider<GoodTillPresenter> presenterProvider;

  public GoodTillFragment_MembersInjector(Provider<GoodTillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GoodTillFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GoodTillFragment instance,
      GoodTillPresenter presenter) {
    // Direct field write, so the presenter field cannot be private; it is replaced on every call.
    instance.presenter = presenter;
  }
}
