package com.zenmeria.android.accounts.dashboard.model

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Without a stored value the dashboard starts collapsed, since the getter defaults to false;
 * renaming this key drops each user's saved state.
 */
private const val KEY_BALANCE_EXPANDED = "balance_dashboard_expanded"

/**
 * This class is responsible for storing and retrieving state of the balance
 * view from/to some permanent storage.
 * @param sharedPreferences [SharedPreferences].
 */
class BalanceDashboardPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    /**
     * The expanded state, stored persistently.
     */
    var expanded: Boolean
        get() = sharedPreferences.getBoolean(KEY_BALANCE_EXPANDED, false)
        set(value) = sharedPreferences.edit()
            .putBoolean(KEY_BALANCE_EXPANDED, value)
            .apply()
}
