/*
 * Dagger factory that assembles AppNavigator from seven dependencies: dealing configuration,
 * account info, a Context-to-Intent function, the initial screen provider, development
 * preferences, the bottom navigation flag provider and the demo form A/B group resolver. Each
 * dependency arrives as a Provider stored in a final field. get() resolves all seven, and
 * newInstance forwards them to the AppNavigator constructor in the same order. The factory holds
 * no other state, so one factory can be asked repeatedly.
 */
package com.ig.android.core.app.navigation;

import android.content.Context;
import android.content.Intent;

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider;
import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences;
import com.ig.android.core.app.tracking.DemoFormAbTestGroupResolver;
import com.ig.android.core.dealing.DealingConfiguration;
import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class AppNavigator_Factory implements Factory<AppNavigator> {
  private final Provider<DealingConfiguration> dealingConfigurationProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  /**
   * Provider of a Kotlin function from Context to Intent; the factory passes the function itself
   * through without invoking it, so no Intent is created here.
   */
  private final Provider<Function1<Context, Intent>> intentProvider;

  private final Provider<InitialScreenProvider> initialScreenProvider;

  private final Provider<DevelopmentPreferences> developmentPreferencesProvider;

  private final Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider;

  private final Provider<DemoFormAbTestGroupResolver> demoFormAbTestGroupResolverProvider;

  public AppNavigator_Factory(Provider<DealingConfiguration> dealingConfigurationProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<Function1<Context, Intent>> intentProvider,
      Provider<InitialScreenProvider> initialScreenProvider,
      Provider<DevelopmentPreferences> developmentPreferencesProvider,
      Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider,
      Provider<DemoFormAbTestGroupResolver> demoFormAbTestGroupResolverProvider) {
    this.dealingConfigurationProvider = dealingConfigurationProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.intentProvider = intentProvider;
    this.initialScreenProvider = initialScreenProvider;
    this.developmentPreferencesProvider = developmentPreferencesProvider;
    this.bottomNavigationEnabledProvider = bottomNavigationEnabledProvider;
    this.demoFormAbTestGroupResolverProvider = demoFormAbTestGroupResolverProvider;
  }

  /**
   * Resolves the providers left to right, from dealingConfigurationProvider to
   * demoFormAbTestGroupResolverProvider. If one throws, the later ones are not queried and no
   * AppNavigator is built.
   */
  @Override
  public AppNavigator get() {
    return newInstance(dealingConfigurationProvider.get(), accountInfoProvider.get(), intentProvider.get(), initialScreenProvider.get(), developmentPreferencesProvider.get(), bottomNavigationEnabledProvider.get(), demoFormAbTestGroupResolverProvider.get());
  }

  /**
   * Static alternative to the constructor with the identical parameter list; it returns a new
   * factory each time rather than a shared one.
   */
  public static AppNavigator_Factory create(
      Provider<DealingConfiguration> dealingConfigurationProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<Function1<Context, Intent>> intentProvider,
      Provider<InitialScreenProvider> initialScreenProvider,
      Provider<DevelopmentPreferences> developmentPreferencesProvider,
      Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider,
      Provider<DemoFormAbTestGroupResolver> demoFormAbTestGroupResolverProvider) {
    return new AppNavigator_Factory(dealingConfigurationProvider, accountInfoProvider, intentProvider, initialScreenProvider, developmentPreferencesProvider, bottomNavigationEnabledProvider, demoFormAbTestGroupResolverProvider);
  }

  /**
   * Parameter order must match the AppNavigator constructor exactly; the argument named intent is
   * the function, not an Intent object.
   */
  public static AppNavigator newInstance(DealingConfiguration dealingConfiguration,
      AccountInfoProvider accountInfoProvider, Function1<Context, Intent> intent,
      InitialScreenProvider initialScreenProvider,
      DevelopmentPreferences developmentPreferences,
      BottomNavigationEnabledProvider bottomNavigationEnabledProvider,
      DemoFormAbTestGroupResolver demoFormAbTestGroupResolver) {
    return new AppNavigator(dealingConfiguration, accountInfoProvider, intent, initialScreenProvider, developmentPreferences, bottomNavigationEnabledProvider, demoFormAbTestGroupResolver);
  }
}
