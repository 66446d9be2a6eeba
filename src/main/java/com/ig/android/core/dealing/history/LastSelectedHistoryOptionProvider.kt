/*
 * Remembers the history option last chosen, separately for each account type. It stores the
 * option's name in SharedPreferences under a key built from the current account type, and reads it
 * back through valueOf.
 */
package com.ig.android.core.dealing.history

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.history.presentation.HistoryOption
import javax.inject.Inject

class LastSelectedHistoryOptionProvider @Inject constructor(
    private val dealingAccountInfoProvider: DealingAccountInfoProvider,
    private val sharedPreferences: SharedPreferences) {

    /**
     * This is read on every access, so the key follows whatever account type the provider reports
     * at the time of the call. Every Stockbroking instance maps to the same name.
     */
    private val accountTypeName: String
        get() = when (dealingAccountInfoProvider.accountType) {
            AccountType.Mtf -> "Mtf"
            is AccountType.Stockbroking -> "Stockbroking"
            AccountType.Cfd -> "Cfd"
            AccountType.Forex -> "Forex"
            AccountType.Spreadbet -> "Spreadbet"
            AccountType.Options -> "Options"
            AccountType.Other -> "Other"
        }

    /**
     * For example, a Cfd account uses the key last_used_history_option_for_Cfd.
     */
    private val preferenceKey: String
        get() = "last_used_history_option_for_$accountTypeName"

    fun loadLastSelected(): HistoryOption? {
        // Returns null when nothing has been saved for this account type; otherwise it turns the
        // name written by saveLastSelected back into the option.
        return sharedPreferences.getString(preferenceKey, null)?.let { HistoryOption.valueOf(it) }
    }

    fun saveLastSelected(historyOption: HistoryOption) {
        // The edit extension applies the change asynchronously unless commit is requested.
        sharedPreferences.edit {
            putString(preferenceKey, historyOption.name)
        }
    }
}
