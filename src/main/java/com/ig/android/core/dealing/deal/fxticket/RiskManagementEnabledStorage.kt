/*
 * Stores an on/off risk management flag per instrument in shared preferences. Each key is a fixed
 * prefix followed by the epic.
 */
package com.ig.android.core.dealing.deal.fxticket

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

class RiskManagementEnabledStorage @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    private fun getStorageKey(epic: String) = "$KEY_RISK_MANAGEMENT_ENABLED_PREFIX$epic"

    fun setRiskManagementEnabled(enabled: Boolean, epic: String) {
        sharedPreferences.edit {
            putBoolean(getStorageKey(epic), enabled)
        }
    }

    /**
     * Returns false for an epic that was never set.
     */
    fun isRiskManagementEnabled(epic: String) =
        sharedPreferences.getBoolean(getStorageKey(epic), false)
}
