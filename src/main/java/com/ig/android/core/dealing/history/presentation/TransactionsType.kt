/*
 * Lists the transaction filters a history request can carry, each paired with the string resource
 * used for its label.
 */
package com.ig.android.core.dealing.history.presentation

import androidx.annotation.StringRes

import com.ig.android.core.dealing.R

enum class TransactionsType(@StringRes val stringResource: Int) {
    ALL(R.string.all),
    ALL_DEAL(R.string.deals),
    DEPOSIT(R.string.deposits),
    WITHDRAWAL(R.string.withdrawals)
}
