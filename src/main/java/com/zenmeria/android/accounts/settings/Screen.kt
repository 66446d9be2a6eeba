/*
 * Screens an account can open first. Storage keeps them by constant name, so renaming a constant
 * makes stored values fail Screen.valueOf.
 */
package com.zenmeria.android.accounts.settings

import androidx.annotation.StringRes
import com.ig.android.core.base.AccountType
import com.zenmeria.android.accounts.R

enum class Screen {
    WATCHLIST,
    TRADES;

    @StringRes
    fun nameId(accountType: AccountType, bottomNavigationEnabled: Boolean): Int {
        return when (this) {
            // Mtf accounts, or bottom navigation, label WATCHLIST as markets; otherwise it gets
            // the watchlists title.
            WATCHLIST -> when {
                accountType == AccountType.Mtf -> R.string.markets
                bottomNavigationEnabled -> R.string.markets
                else -> R.string.watchlists_title
            }
            TRADES -> R.string.trades
        }
    }
}
