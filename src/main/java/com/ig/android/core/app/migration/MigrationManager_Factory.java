/*
 * Dagger factory for MigrationManager, combining SharedPreferences, a MigrationsRepository and an
 * integer migration version taken from three providers. Instances of the factory are made through
 * its public constructor.
 */
package com.ig.android.core.app.migration;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationManager_Factory implements Factory<MigrationManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MigrationsRepository> migrationsRepositoryProvider;

  /**
   * Supplies a boxed Integer that newInstance unboxes to int; a null from this provider throws
   * NullPointerException inside get().
   */
  private final Provider<Integer> migrationVersionProvider;

  public MigrationManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MigrationsRepository> migrationsRepositoryProvider,
      Provider<Integer> migrationVersionProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.migrationsRepositoryProvider = migrationsRepositoryProvider;
    this.migrationVersionProvider = migrationVersionProvider;
  }

  /**
   * Each call resolves the three providers in parameter order and builds a new manager.
   */
  @Override
  public MigrationManager get() {
    return newInstance(sharedPreferencesProvider.get(), migrationsRepositoryProvider.get(), migrationVersionProvider.get());
  }

  public static MigrationManager newInstance(SharedPreferences sharedPreferences,
      MigrationsRepository migrationsRepository, int migrationVersion) {
    return new MigrationManager(sharedPreferences, migrationsRepository, migrationVersion);
  }
}
