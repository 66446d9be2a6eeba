/*
 * Persists the update flags and per-availability prompt markers as booleans in SharedPreferences.
 * Each read defaults to false when the key is absent. Writes go through apply, and the observe
 * methods pass the key and its getter to preferenceChangesWithCache.
 */
package com.ig.android.core.app.updateapp

import android.content.SharedPreferences

import com.ig.android.core.base.preferenceChangesWithCache

import io.reactivex.Observable

import javax.inject.Inject

private const val UPDATE_AVAILABLE = "update_available"
private const val INSTALL_AVAILABLE = "install_available"

class InAppUpdatesStorage @Inject constructor(
        private val preferences: SharedPreferences
) {
    fun isUpdateAvailable() = getBoolean(UPDATE_AVAILABLE)

    private fun isInstallAvailable() = getBoolean(INSTALL_AVAILABLE)

    fun setUpdateAvailable(value: Boolean) = putBoolean(UPDATE_AVAILABLE, value)

    fun setInstallAvailable(value: Boolean) = putBoolean(INSTALL_AVAILABLE, value)

    fun observeUpdateAvailable() = observeBoolean(UPDATE_AVAILABLE, ::isUpdateAvailable)

    fun observeInstallAvailable() = observeBoolean(INSTALL_AVAILABLE, ::isInstallAvailable)

    /**
     * Each availability value has its own key, so availability 2 reads
     * update_available_prompt_shown_2; no method here sets a marker back to false.
     */
    fun wasUpdatePromptShown(availability: Int) = getBoolean("update_available_prompt_shown_$availability")

    fun markUpdatePromptShown(availability: Int) {
        putBoolean("update_available_prompt_shown_$availability", true)
    }

    private fun observeBoolean(key: String, valueProvider: () -> Boolean): Observable<Boolean> =
            preferences.preferenceChangesWithCache(key, valueProvider)

    private fun putBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        // apply updates the in-memory values at once and writes to disk asynchronously.
        editor.apply()
    }

    private fun getBoolean(key: String) = preferences.getBoolean(key, false)
}
