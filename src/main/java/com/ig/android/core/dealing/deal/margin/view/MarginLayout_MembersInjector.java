/*
 * Fills a MarginLayout's presenter and accountInfoProvider fields after the object exists.
 * injectMembers fetches one value from each provider and delegates to the two static setters.
 */
package com.ig.android.core.dealing.deal.margin.view;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MarginLayout.
 */
public final class MarginLayout_MembersInjector implements MembersInjector<MarginLayout> {
  private final Provider<MarginPresenter> presenterProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProviderProvider;

  public MarginLayout_MembersInjector(
      Provider<MarginPresenter> presenterProvider,
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.accountInfoProviderProvider = accountInfoProviderProvider;
  }

  @Override
  public void injectMembers(MarginLayout instance) {
    // The presenter is assigned before the account info provider; until injectMembers runs, both
    // fields keep whatever value the layout already had.
    injectPresenter(instance, presenterProvider.get());
    injectAccountInfoProvider(instance, accountInfoProviderProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private in MarginLayout. The
   * VanillaOptionsMarginLayout injector also reuses these static setters.
   */
  public static void injectPresenter(MarginLayout instance, MarginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountInfoProvider(
      MarginLayout instance, DealingAccountInfoProvider accountInfoProvider) {
    instance.accountInfoProvider = accountInfoProvider;
  }
}
