/*
 * Runs MigrationManager over a private preferences file with one migration, LocaleMigration,
 * registered under version 0, and checks that the stored version decides whether it runs. Going
 * from no stored version to 1 copies the locale to locale_key, removes the old key and stores
 * version 1, while a stored version of 1 skips the migration.
 */
package com.ig.android.core.app.migration

import android.content.Context
import org.robolectric.RuntimeEnvironment
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationManagerTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("migration_test", Context.MODE_PRIVATE)

    /**
     * The repository is a sorted map from version to migrations; Lazy builds each migration only
     * when it is asked for.
     */
    private fun manager(currentVersion: Int) = MigrationManager(
        preferences,
        MigrationsRepository(sortedMapOf(0 to listOf(Lazy { LocaleMigration(preferences) }))),
        currentVersion
    )

    @Test
    fun updateMovesStoredLocaleOnceToItsNewKey() {
        preferences.edit().putString("app_locale_preference_key", "de_DE").commit()

        manager(currentVersion = 1).runMigrations()

        assertEquals("de_DE", preferences.getString("locale_key", null))
        assertFalse(preferences.contains("app_locale_preference_key"))
        // Read with a default of 0, so a missing version would fail here.
        assertEquals(1, preferences.getInt("storage_version", 0))
    }

    @Test
    fun migrationsBelowTheStoredVersionDoNotRunAgain() {
        preferences.edit().putInt("storage_version", 1).putString("app_locale_preference_key", "fr_FR").commit()

        manager(currentVersion = 1).runMigrations()

        // No copy under locale_key shows the version-0 migration was skipped.
        assertFalse(preferences.contains("locale_key"))
    }
}
