package com.ig.android.core.dealing.deal.marketdetails;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for KnockoutMarketDetailsPanelFragment; the providers it receives are not kept.
 */
public final class KnockoutMarketDetailsPanelFragment_MembersInjector implements MembersInjector<KnockoutMarketDetailsPanelFragment> {
  public KnockoutMarketDetailsPanelFragment_MembersInjector(
      Provider<KnockoutMarketDetailsPanelPresenter> presenter, Provider<DealingNavigator> navigator) {
  }

  /**
   * Field is written directly, so presenter must be visible to this package.
   */
  public static void injectPresenter(KnockoutMarketDetailsPanelFragment instance,
      KnockoutMarketDetailsPanelPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Field is written directly, so navigator must be visible to this package.
   */
  public static void injectNavigator(KnockoutMarketDetailsPanelFragment instance,
      DealingNavigator navigator) {
    instance.navigator = navigator;
  }
}
