/*
 * Dagger factory that builds InitialScreenMigration from an AccountPreferenceStorage, a
 * SessionDetailsProvider and an Android Context. Three providers are captured in the constructor.
 * get() resolves them and hands the values to newInstance, which runs the migration's constructor
 * with the same parameter order.
 */
package com.ig.android.core.app.migration;

import android.content.Context;

import com.ig.android.core.session.interactor.SessionDetailsProvider;
import com.zenmeria.android.accounts.settings.AccountPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialScreenMigration_Factory implements Factory<InitialScreenMigration> {
  private final Provider<AccountPreferenceStorage> accountPreferenceStorageProvider;

  /**
   * Holds a Provider whose value is itself a SessionDetailsProvider, so get() must call this
   * field's get() to reach the session details object.
   */
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<Context> contextProvider;

  public InitialScreenMigration_Factory(
      Provider<AccountPreferenceStorage> accountPreferenceStorageProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider, Provider<Context> contextProvider) {
    this.accountPreferenceStorageProvider = accountPreferenceStorageProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are queried left to right (storage, session, then context), and a fresh migration is
   * created on every call.
   */
  @Override
  public InitialScreenMigration get() {
    return newInstance(accountPreferenceStorageProvider.get(), sessionDetailsProvider.get(), contextProvider.get());
  }

  public static InitialScreenMigration_Factory create(
      Provider<AccountPreferenceStorage> accountPreferenceStorageProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider, Provider<Context> contextProvider) {
    return new InitialScreenMigration_Factory(accountPreferenceStorageProvider, sessionDetailsProvider, contextProvider);
  }

  public static InitialScreenMigration newInstance(
      AccountPreferenceStorage accountPreferenceStorage, SessionDetailsProvider sessionDetailsProvider,
      Context context) {
    return new InitialScreenMigration(accountPreferenceStorage, sessionDetailsProvider, context);
  }
}
