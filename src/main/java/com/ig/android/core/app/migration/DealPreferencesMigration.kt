/*
 * Renames legacy deal preference booleans in the injected SharedPreferences to their new keys.
 * Each value is copied and the old key is removed in the same edit.
 */
package com.ig.android.core.app.migration

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DealPreferencesMigration @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Migration {

    /**
     * Maps each DealPreference to its legacy key. The new key is the enum constant's name, so the
     * value of "forceOpen" is stored under FORCE_OPEN_VALUE.
     */
    private val preferenceKeys = mapOf(
        DealPreference.DEAL_SIZE to "rememberLastTradedSize",
        DealPreference.STOPS_AND_LIMITS to "rememberStopsAndLimits",
        DealPreference.FORCE_OPEN_VALUE to "forceOpen",
        DealPreference.SHOW_FORCE_OPEN to "showForceOpen"
    )

    override fun migrate(): Disposable? {
        // Only keys that are present are moved. Missing keys stay absent, and a second run finds
        // nothing to do.
        preferenceKeys.forEach { (key, oldKey) ->
            if (sharedPreferences.contains(oldKey)) {
                sharedPreferences.edit {
                    // The true default applies only if the stored value cannot be read, because
                    // contains() has already confirmed the key exists.
                    putBoolean(key.name, sharedPreferences.getBoolean(oldKey, true))
                    remove(oldKey)
                }
            }
        }

        // Special case for Advanced dealing option
        val oldKeyName = "Advanced dealing option"
        val newKeyName = "show_advanced_dealing_options"
        if (sharedPreferences.contains(oldKeyName)) {
            // Unlike the mapped keys, this one has a false default, and its new key is a fixed
            // string rather than an enum name.
            val oldValue = sharedPreferences.getBoolean(oldKeyName, false)
            sharedPreferences.edit {
                putBoolean(newKeyName, oldValue)
                remove(oldKeyName)
            }
        }

        return null
    }
}
