package com.ig.android.core.dealing.history.presentation

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R

/**
 * The history a user can ask for; the name is what LastSelectedHistoryOptionProvider stores.
 */
enum class HistoryOption(@StringRes val labelRes: Int) {
    TRANSACTIONS(R.string.history_option_transactions),
    ACTIVITY(R.string.history_option_activity),
    TRADE_HISTORY(R.string.history_option_trade_history)
}
