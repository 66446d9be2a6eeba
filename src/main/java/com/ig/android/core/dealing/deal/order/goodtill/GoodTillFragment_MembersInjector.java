package com.ig.android.core.dealing.deal.order.goodtill;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a GoodTillFragment. The provider passed to the constructor is not kept, so
 * only the static injectPresenter writes the field.
 */
public final class GoodTillFragment_MembersInjector implements MembersInjector<GoodTillFragment> {
  public GoodTillFragment_MembersInjector(Provider<GoodTillPresenter> presenterProvider) {
  }

  /**
   * Overwrites any presenter already on the instance. Nothing is checked, so a null presenter is
   * stored as is.
   */
  public static void injectPresenter(GoodTillFragment instance,
      GoodTillPresenter presenter) {
    instance.presenter = presenter;
  }
}
