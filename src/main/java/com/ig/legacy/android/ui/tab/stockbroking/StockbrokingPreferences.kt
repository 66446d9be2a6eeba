/*
 * Saves the open flag for the stockbroking deal type in shared preferences, and apply writes it
 * asynchronously.
 */
package com.ig.legacy.android.ui.tab.stockbroking

import android.content.SharedPreferences
import javax.inject.Inject

class StockbrokingPreferences @Inject constructor(private val sharedPreferences: SharedPreferences) {
    fun setDealTypeSelected(open: Boolean) {
        sharedPreferences.edit().putBoolean(DEAL_TYPE_SELECTED, open).apply()
    }
}
