/*
 * Supplies DeeplinkNavigator objects to Dagger by pulling an AppNavigator and a
 * BottomNavigationEnabledProvider from their providers on each get call and passing them to
 * newInstance.
 */
package com.ig.android.core.app.navigation.deeplinks;

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider;
import com.ig.android.core.app.navigation.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkNavigator_Factory implements Factory<DeeplinkNavigator> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<BottomNavigationEnabledProvider> enabledProviderProvider;

  public DeeplinkNavigator_Factory(Provider<AppNavigator> navigatorProvider,
      Provider<BottomNavigationEnabledProvider> enabledProviderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.enabledProviderProvider = enabledProviderProvider;
  }

  public static DeeplinkNavigator newInstance(AppNavigator navigator,
      BottomNavigationEnabledProvider enabledProvider) {
    return new DeeplinkNavigator(navigator, enabledProvider);
  }

  @Override
  public DeeplinkNavigator get() {
    // The providers are read in constructor order, navigator first, and a new DeeplinkNavigator
    // results from every call.
    return newInstance(navigatorProvider.get(), enabledProviderProvider.get());
  }
}
