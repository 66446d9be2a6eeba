package com.ig.android.core.dealing.deal.margin.view;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MarginLayout; the constructor keeps none of its providers, so only the
 * static inject methods are usable.
 */
public final class MarginLayout_MembersInjector implements MembersInjector<MarginLayout> {
  public MarginLayout_MembersInjector(
      Provider<MarginPresenter> presenter,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {}

  /**
   * Writes the field directly, so it must not be private in MarginLayout.
   */
  public static void injectPresenter(MarginLayout instance, MarginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountInfoProvider(
      MarginLayout instance, DealingAccountInfoProvider accountInfoProvider) {
    instance.accountInfoProvider = accountInfoProvider;
  }
}
