package com.ig.android.core.app.featureflags

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject

private const val FEATURE_FLAGS_FILE = "feature_flags"

/**
 * The flags last fetched from the backend, so they hold from the start of the next run.
 */
class FeatureFlagsPersistentStorage @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(FEATURE_FLAGS_FILE, Context.MODE_PRIVATE)

    /**
     * Replaces every stored flag, so a flag the backend no longer sends is dropped.
     */
    fun save(flags: List<FeatureFlag>) {
        preferences.edit {
            clear()
            flags.forEach { putBoolean(it.name, it.enabled) }
        }
    }

    fun getFlags(): Map<String, Boolean> =
        preferences.all.mapNotNull { (name, value) -> (value as? Boolean)?.let { name to it } }.toMap()
}
