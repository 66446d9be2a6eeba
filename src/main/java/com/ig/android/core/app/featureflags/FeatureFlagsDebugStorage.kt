package com.ig.android.core.app.featureflags

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

/**
 * Overrides set on the feature flags screen; an override wins over the backend's value.
 */
class FeatureFlagsDebugStorage @Inject constructor(
    @FeatureFlagsPreferences private val sharedPreferences: SharedPreferences
) {
    fun setOverride(name: String, enabled: Boolean) {
        sharedPreferences.edit { putBoolean(name, enabled) }
    }

    fun clearOverrides() {
        sharedPreferences.edit { clear() }
    }

    fun getOverrides(): Map<String, Boolean> =
        sharedPreferences.all.mapNotNull { (name, value) -> (value as? Boolean)?.let { name to it } }.toMap()
}
