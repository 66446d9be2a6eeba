/*
 * The display contract for account ids and per-account balance values.
 */
package com.zenmeria.android.accounts.account.presentation

interface AccountInfoView {

    fun showAccountIds(ids: List<Int>)

    fun showBalances(balances: List<AccountBalanceValue>)
}
