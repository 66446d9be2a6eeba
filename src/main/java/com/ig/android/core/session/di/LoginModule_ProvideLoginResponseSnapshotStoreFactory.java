/*
 * Builds the LoginResponseSnapshotStore through LoginModule from a Jackson ObjectMapper and an
 * Android SharedPreferences. get fetches both from their providers on each call and passes them to
 * provideLoginResponseSnapshotStore, which calls the module and rejects a null result.
 */
package com.ig.android.core.session.di;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.core.session.LoginResponseSnapshotStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginResponseSnapshotStoreFactory implements Factory<LoginResponseSnapshotStore> {
  private final LoginModule module;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * The binding behind this provider decides which SharedPreferences file backs the store; this
   * factory does not.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public LoginModule_ProvideLoginResponseSnapshotStoreFactory(LoginModule module,
      Provider<ObjectMapper> mapperProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginResponseSnapshotStore get() {
    return provideLoginResponseSnapshotStore(module, mapperProvider.get(), preferencesProvider.get());
  }

  public static LoginModule_ProvideLoginResponseSnapshotStoreFactory create(
      LoginModule module, Provider<ObjectMapper> mapperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Only stores the module and the providers; no ObjectMapper or SharedPreferences is requested
    // until get runs.
    return new LoginModule_ProvideLoginResponseSnapshotStoreFactory(module, mapperProvider, preferencesProvider);
  }

  public static LoginResponseSnapshotStore provideLoginResponseSnapshotStore(LoginModule instance,
      ObjectMapper mapper, SharedPreferences preferences) {
    // Throws a NullPointerException with this message if the module returns no store.
    return Preconditions.checkNotNull(instance.provideLoginResponseSnapshotStore(mapper, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
