/*
 * Sets the presenter and navigator fields of an existing DealSettingsFragment, fetching one value
 * from each provider. injectMembers writes the presenter first and the navigator second, and each
 * static inject method only assigns its field.
 */
package com.ig.android.core.dealing.settings.presentation;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for the settings fragment.
 */
public final class DealSettingsFragment_MembersInjector implements MembersInjector<DealSettingsFragment> {
  private final Provider<DealSettingsPresenter> presenterProvider;

  private final Provider<DealingNavigator> navigatorProvider;

  public DealSettingsFragment_MembersInjector(Provider<DealSettingsPresenter> presenterProvider,
      Provider<DealingNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(DealSettingsFragment instance) {
    // If the presenter provider throws, neither field is written. If the navigator provider
    // throws, the presenter is already set but the navigator keeps its old value.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(DealSettingsFragment instance,
      DealSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(DealSettingsFragment instance, DealingNavigator navigator) {
    instance.navigator = navigator;
  }
}
