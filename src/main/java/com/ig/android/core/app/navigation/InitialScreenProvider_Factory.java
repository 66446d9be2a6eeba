/*
 * Dagger factory that builds InitialScreenProvider from an AccountPreferenceStorage, a
 * SessionDetailsProvider and a BottomNavigationEnabledProvider. It takes the same first two
 * dependencies as InitialScreenMigration_Factory, with the bottom navigation flag provider in
 * place of a Context. The three providers are fixed at construction. get() resolves them and
 * newInstance calls the constructor.
 */
package com.ig.android.core.app.navigation;

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider;
import com.ig.android.core.session.interactor.SessionDetailsProvider;
import com.zenmeria.android.accounts.settings.AccountPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialScreenProvider_Factory implements Factory<InitialScreenProvider> {
  private final Provider<AccountPreferenceStorage> accountPreferenceStorageProvider;

  /**
   * Holds a Provider whose value is itself a SessionDetailsProvider; get() unwraps only the outer
   * layer.
   */
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider;

  public InitialScreenProvider_Factory(
      Provider<AccountPreferenceStorage> accountPreferenceStorageProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider) {
    this.accountPreferenceStorageProvider = accountPreferenceStorageProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.bottomNavigationEnabledProvider = bottomNavigationEnabledProvider;
  }

  /**
   * Queries the storage, session and bottom navigation providers in that order and returns a new
   * InitialScreenProvider on each call.
   */
  @Override
  public InitialScreenProvider get() {
    return newInstance(accountPreferenceStorageProvider.get(), sessionDetailsProvider.get(), bottomNavigationEnabledProvider.get());
  }

  public static InitialScreenProvider_Factory create(
      Provider<AccountPreferenceStorage> accountPreferenceStorageProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider) {
    return new InitialScreenProvider_Factory(accountPreferenceStorageProvider, sessionDetailsProvider, bottomNavigationEnabledProvider);
  }

  /**
   * Builds the object straight from ready values, bypassing the providers.
   */
  public static InitialScreenProvider newInstance(
      AccountPreferenceStorage accountPreferenceStorage,
      SessionDetailsProvider sessionDetailsProvider,
      BottomNavigationEnabledProvider bottomNavigationEnabledProvider) {
    return new InitialScreenProvider(accountPreferenceStorage, sessionDetailsProvider, bottomNavigationEnabledProvider);
  }
}
