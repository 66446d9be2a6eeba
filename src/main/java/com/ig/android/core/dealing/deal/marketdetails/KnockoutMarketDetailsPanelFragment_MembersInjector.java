/*
 * Sets the presenter and navigator fields of a KnockoutMarketDetailsPanelFragment, taking one
 * value from each provider per injectMembers call. Both are written through static setters that
 * can also be called individually.
 */
package com.ig.android.core.dealing.deal.marketdetails;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for KnockoutMarketDetailsPanelFragment.
 */
public final class KnockoutMarketDetailsPanelFragment_MembersInjector implements MembersInjector<KnockoutMarketDetailsPanelFragment> {
  private final Provider<KnockoutMarketDetailsPanelPresenter> presenterProvider;

  private final Provider<DealingNavigator> navigatorProvider;

  public KnockoutMarketDetailsPanelFragment_MembersInjector(
      Provider<KnockoutMarketDetailsPanelPresenter> presenterProvider, Provider<DealingNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(KnockoutMarketDetailsPanelFragment instance) {
    // The presenter is injected before the navigator; if the presenter provider throws, the
    // navigator field is left untouched.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(KnockoutMarketDetailsPanelFragment instance,
      KnockoutMarketDetailsPanelPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Plain field assignment with no null check, so a null navigator is stored as it is.
   */
  public static void injectNavigator(KnockoutMarketDetailsPanelFragment instance,
      DealingNavigator navigator) {
    instance.navigator = navigator;
  }
}
