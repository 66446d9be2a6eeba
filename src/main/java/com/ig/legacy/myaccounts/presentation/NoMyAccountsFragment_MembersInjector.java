/*
 * Assigns the fragment's presenter and navigator from Dagger providers. injectMembers asks each
 * provider for a value on every call, presenter first, and writes the values straight into the
 * package-private fields. The providers' scope therefore decides whether instances are shared.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.legacy.navigation.LegacyFeaturesNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoMyAccountsFragment_MembersInjector implements MembersInjector<NoMyAccountsFragment> {
  private final Provider<NoMyAccountsPresenter> presenterProvider;

  private final Provider<LegacyFeaturesNavigator> navigatorProvider;

  public NoMyAccountsFragment_MembersInjector(
      Provider<NoMyAccountsPresenter> presenterProvider,
      Provider<LegacyFeaturesNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(NoMyAccountsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * These static setters assign an instance already in hand without going through a provider.
   */
  public static void injectPresenter(NoMyAccountsFragment instance,
      NoMyAccountsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(NoMyAccountsFragment instance,
      LegacyFeaturesNavigator navigator) {
    instance.navigator = navigator;
  }
}
