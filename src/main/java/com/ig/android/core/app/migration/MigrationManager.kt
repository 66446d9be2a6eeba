/*
 * Runs the migrations for every storage version between the saved version and currentVersion, then
 * collects their disposables for the caller.
 */
package com.ig.android.core.app.migration

import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

private const val STORAGE_VERSION_PREF_KEY = "storage_version"

class MigrationManager @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val migrationsRepository: MigrationsRepository,
    private val currentVersion: Int
) {

    fun runMigrations(): CompositeDisposable {
        val disposables = CompositeDisposable()
        val localVersion = sharedPreferences.getInt(STORAGE_VERSION_PREF_KEY, 0)

        // Migrations run only on upgrade. An equal or lower current version returns an empty
        // composite.
        if (currentVersion > localVersion) {
            // persist new storage version
            sharedPreferences.edit {
                putInt(STORAGE_VERSION_PREF_KEY, currentVersion)
            }

            // Example: saved 3 and current 5 runs the migrations registered under keys 3 and 4, in
            // that order.
            migrationsRepository.getMigrations(localVersion, currentVersion).forEach {
                it.get().migrate()?.addTo(disposables)
            }
        }

        return disposables
    }

}
