/*
 * Supplies the current migration version and a MigrationsRepository holding migrations grouped
 * under integer keys 0 to 2.
 */
package com.ig.android.core.app.di

import com.ig.android.core.app.migration.BiometricPasswordMigration
import com.ig.android.core.app.migration.CredentialsMigration
import com.ig.android.core.app.migration.DealPreferencesMigration
import com.ig.android.core.app.migration.InitialScreenMigration
import com.ig.android.core.app.migration.LocaleMigration
import com.ig.android.core.app.migration.MigrationsRepository
import dagger.Module
import dagger.Provides

@Module
class MigrationsModule {

    /**
     * An unqualified Int binding, so any unqualified Int injected from this graph is 3, one past
     * the highest key below.
     */
    @Provides
    fun provideCurrentVersion(): Int = 3

    /**
     * Each migration arrives as dagger.Lazy, so none is constructed until get() is called on it.
     * sortedMapOf keeps the keys ascending, so iteration visits 0, then 1, then 2. Under key 0 the
     * order is locale, deal preferences, then credentials.
     */
    @Provides
    fun provideMigrationsRepository(
        localeMigration: dagger.Lazy<LocaleMigration>,
        dealPreferencesMigration: dagger.Lazy<DealPreferencesMigration>,
        credentialsMigration: dagger.Lazy<CredentialsMigration>,
        biometricPasswordMigration: dagger.Lazy<BiometricPasswordMigration>,
        initialScreenMigration: dagger.Lazy<InitialScreenMigration>
    ): MigrationsRepository =
        MigrationsRepository(
            sortedMapOf(
                0 to listOf(
                    localeMigration,
                    dealPreferencesMigration,
                    credentialsMigration
                ),
                1 to listOf(biometricPasswordMigration),
                2 to listOf(initialScreenMigration)
            )
        )
}
