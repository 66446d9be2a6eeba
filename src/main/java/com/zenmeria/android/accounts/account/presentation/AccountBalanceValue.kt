package com.zenmeria.android.accounts.account.presentation

/**
 * One balance figure as shown; the highlighted one is coloured by its sign.
 */
data class AccountBalanceValue(val text: String, val isHighlighted: Boolean)
