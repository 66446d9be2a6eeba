/*
 * Sets the SettingsPresenter and AccountsNavigator fields on an existing SettingsFragment:
 * injectMembers draws one value from each provider and passes it to a static setter per field.
 */
package com.zenmeria.android.accounts.account.presentation;

import com.zenmeria.android.accounts.navigation.AccountsNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<AccountsNavigator> navigatorProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider,
      Provider<AccountsNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The presenter is assigned before the navigator; a failing navigator provider leaves only the
    // presenter set.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the field directly, with no null check.
   */
  public static void injectNavigator(SettingsFragment instance, AccountsNavigator navigator) {
    instance.navigator = navigator;
  }
}
