/*
 * Builds the MigrationsRepository from five migrations, each passed as a dagger Lazy rather than a
 * ready instance. get() wraps every held Provider with DoubleCheck.lazy, so a migration is
 * constructed only when the repository first asks for it and is then reused through that same
 * Lazy. The static method accepts Lazy values directly and rejects a null repository.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.migration.BiometricPasswordMigration;
import com.ig.android.core.app.migration.CredentialsMigration;
import com.ig.android.core.app.migration.DealPreferencesMigration;
import com.ig.android.core.app.migration.InitialScreenMigration;
import com.ig.android.core.app.migration.LocaleMigration;
import com.ig.android.core.app.migration.MigrationsRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationsModule_ProvideMigrationsRepositoryFactory implements Factory<MigrationsRepository> {
  private final MigrationsModule module;

  /**
   * The five migration providers are stored unresolved; building this factory creates no
   * migration.
   */
  private final Provider<LocaleMigration> localeMigrationProvider;

  private final Provider<DealPreferencesMigration> dealPreferencesMigrationProvider;

  private final Provider<CredentialsMigration> credentialsMigrationProvider;

  private final Provider<BiometricPasswordMigration> biometricPasswordMigrationProvider;

  private final Provider<InitialScreenMigration> initialScreenMigrationProvider;

  public MigrationsModule_ProvideMigrationsRepositoryFactory(MigrationsModule module,
      Provider<LocaleMigration> localeMigrationProvider,
      Provider<DealPreferencesMigration> dealPreferencesMigrationProvider,
      Provider<CredentialsMigration> credentialsMigrationProvider,
      Provider<BiometricPasswordMigration> biometricPasswordMigrationProvider,
      Provider<InitialScreenMigration> initialScreenMigrationProvider) {
    this.module = module;
    this.localeMigrationProvider = localeMigrationProvider;
    this.dealPreferencesMigrationProvider = dealPreferencesMigrationProvider;
    this.credentialsMigrationProvider = credentialsMigrationProvider;
    this.biometricPasswordMigrationProvider = biometricPasswordMigrationProvider;
    this.initialScreenMigrationProvider = initialScreenMigrationProvider;
  }

  /**
   * Parameters keep Provider names but are typed Lazy; their order, locale, deal preferences,
   * credentials, biometric password, initial screen, must match the module method's parameters.
   */
  public static MigrationsRepository provideMigrationsRepository(MigrationsModule instance,
      Lazy<LocaleMigration> localeMigrationProvider,
      Lazy<DealPreferencesMigration> dealPreferencesMigrationProvider,
      Lazy<CredentialsMigration> credentialsMigrationProvider,
      Lazy<BiometricPasswordMigration> biometricPasswordMigrationProvider,
      Lazy<InitialScreenMigration> initialScreenMigrationProvider) {
    return Preconditions.checkNotNull(instance.provideMigrationsRepository(localeMigrationProvider, dealPreferencesMigrationProvider, credentialsMigrationProvider, biometricPasswordMigrationProvider, initialScreenMigrationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MigrationsRepository get() {
    // New Lazy wrappers are made on every get(), so repositories from separate calls share no
    // memoized migrations unless the underlying providers are scoped.
    return provideMigrationsRepository(module, DoubleCheck.lazy(localeMigrationProvider), DoubleCheck.lazy(dealPreferencesMigrationProvider), DoubleCheck.lazy(credentialsMigrationProvider), DoubleCheck.lazy(biometricPasswordMigrationProvider), DoubleCheck.lazy(initialScreenMigrationProvider));
  }
}
