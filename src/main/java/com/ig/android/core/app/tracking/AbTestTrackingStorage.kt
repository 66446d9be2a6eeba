/*
 * Keeps two one-way flags in SharedPreferences that record whether the help guide visit and
 * conversion events have been tracked.
 */
package com.ig.android.core.app.tracking

import android.content.SharedPreferences
import javax.inject.Inject

class AbTestTrackingStorage @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * Both flags read false until marked. No shown code resets them.
     */
    val isVisitTracked: Boolean get() = sharedPreferences.getBoolean(VISIT_TRACKED, false)
    val isConversionTracked: Boolean get() = sharedPreferences.getBoolean(CONVERSION_TRACKED, false)

    fun markVisitTracked() {
        // apply() writes asynchronously, so a read right after sees the in-memory value.
        sharedPreferences.edit().putBoolean(VISIT_TRACKED, true).apply()
    }

    fun markConversionTracked() {
        sharedPreferences.edit().putBoolean(CONVERSION_TRACKED, true).apply()
    }

    companion object {
        private const val VISIT_TRACKED = "helpGuideVisitTracked"
        private const val CONVERSION_TRACKED = "helpGuideConversionTracked"
    }
}
