package com.ig.android.core.dealing.settings.presentation;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for the settings fragment; providers passed to the constructor are not stored, so
 * callers use the static inject methods.
 */
public final class DealSettingsFragment_MembersInjector implements MembersInjector<DealSettingsFragment> {
  @SuppressWarnings("unused")
  public DealSettingsFragment_MembersInjector(Provider<DealSettingsPresenter> presenterProvider,
      Provider<DealingNavigator> navigatorProvider) {
  }

  public static void injectPresenter(DealSettingsFragment instance,
      DealSettingsPresenter presenter) {
    // Assigns directly to a package-visible field; the presenter is not set until this runs.
    instance.presenter = presenter;
  }

  public static void injectNavigator(DealSettingsFragment instance, DealingNavigator navigator) {
    // The navigator is injected separately from the presenter, so the two may be set in either
    // order.
    instance.navigator = navigator;
  }
}
