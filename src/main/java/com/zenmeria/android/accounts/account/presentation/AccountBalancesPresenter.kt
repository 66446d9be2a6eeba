/*
 * Turns streamed account balance models into labelled rows for an AccountInfoView. For each
 * account kind, an insertion-ordered map pairs a label string resource with a getter on the
 * matching model. attachView sends one map's keys to the view as row labels, then starts the
 * streamer, and every update runs renderBalances to send that map's values in the same order.
 * Labels and values are therefore matched by position, and the profit/loss row is flagged for
 * highlighting.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.locale.LocaleProvider
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.account.model.AccountBalanceModel
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import javax.inject.Inject

class AccountBalancesPresenter @Inject constructor(
    private val accountInfoProvider: AccountInfoProvider,
    private val balanceAccountStreamer: BalanceAccountStreamer,
    private val localeProvider: LocaleProvider
) {
    /**
     * Entry order is row order: the view pairs each label key with the value at the same position,
     * so reordering entries here moves a label and its value together.
     */
    private val mtfMap: LinkedHashMap<Int, (AccountBalanceModel.Mtf) -> String> by lazy {
        linkedMapOf(
            R.string.funds_with_colon to AccountBalanceModel.Mtf::balance,
            R.string.profit_loss_with_colon to AccountBalanceModel.Mtf::pnl,
            R.string.turbo_value_with_colon to AccountBalanceModel.Mtf::openPositions,
            R.string.available_with_colon to AccountBalanceModel.Mtf::available,
            R.string.account_value_colon to AccountBalanceModel.Mtf::accountValue
        )
    }

    private val optionsMap: LinkedHashMap<Int, (AccountBalanceModel.Options) -> String> by lazy {
        linkedMapOf(
            R.string.cash_with_colon to AccountBalanceModel.Options::balance,
            R.string.profit_loss_with_colon to AccountBalanceModel.Options::pnl,
            R.string.account_value_colon to AccountBalanceModel.Options::equity,
            R.string.sold_option_value to AccountBalanceModel.Options::soldOptions,
            R.string.margin_with_colon to AccountBalanceModel.Options::margin,
            R.string.bought_option_value to AccountBalanceModel.Options::boughtOptions
        )
    }

    private val stockbrokingMap: LinkedHashMap<Int, (AccountBalanceModel.Stockbroking) -> String> by lazy {
        linkedMapOf(
            R.string.my_account_value to AccountBalanceModel.Stockbroking::accountValue,
            R.string.profit_loss_with_colon to AccountBalanceModel.Stockbroking::pnl,
            R.string.my_account_open_positions to AccountBalanceModel.Stockbroking::openPositions,
            R.string.funds_with_colon to AccountBalanceModel.Stockbroking::balance,
            R.string.my_account_book_cost to AccountBalanceModel.Stockbroking::bookCost
        )
    }

    /**
     * Declared with a receiver function type, which Kotlin accepts where (Other) -> String is
     * expected, so buildBalanceValues takes this map like the others.
     */
    private val otherMap: LinkedHashMap<Int, AccountBalanceModel.Other.() -> String> by lazy {
        val map = linkedMapOf<Int, AccountBalanceModel.Other.() -> String>(
            R.string.funds_with_colon to AccountBalanceModel.Other::balance,
            R.string.profit_loss_with_colon to AccountBalanceModel.Other::pnl,
            R.string.equity_with_colon to AccountBalanceModel.Other::equity,
            R.string.available_with_colon to AccountBalanceModel.Other::available,
            R.string.margin_with_colon to AccountBalanceModel.Other::margin
        )
        // Same value either way, only the label depends on the locale
        map[if (localeProvider.isJapanese()) {
            R.string.equity_margin_pct_with_colon
        } else {
            R.string.equity_used_with_colon
        }] = AccountBalanceModel.Other::equityPct
        // Whichever label is picked, the percentage entry is inserted after the five fixed ones,
        // so it is the sixth and last row.
        map
    }

    // Position of the profit/loss row, computed on first use; -1 until then
    private var selectedIndex = -1

    /**
     * Caches the first result. Every map here puts profit/loss second, so the index becomes 1, and
     * later calls return it without looking at the model. If the key were absent, indexOf would
     * give -1, the cache would stay unset, and no row would match.
     */
    private fun computeSelectedIndex(model: AccountBalanceModel): Int {
        if (selectedIndex == -1) {
            val map: Map<Int, *> = when(model) {
                is AccountBalanceModel.Mtf -> mtfMap
                is AccountBalanceModel.Options -> optionsMap
                is AccountBalanceModel.Stockbroking -> stockbrokingMap
                is AccountBalanceModel.Other -> otherMap
            }
            selectedIndex = map.keys.indexOf(R.string.profit_loss_with_colon)
        }

        return selectedIndex
    }

    /**
     * Applies each getter in map order. With the cached index 1, a Mtf model yields [balance, pnl
     * (highlighted), openPositions, available, accountValue].
     */
    private fun <T : AccountBalanceModel> buildBalanceValues(map: Map<Int, (T) -> String>, model: T): List<AccountBalanceValue> =
            map.values.mapIndexed { i, function -> AccountBalanceValue(function(model), i == computeSelectedIndex(model)) }

    private fun renderBalances(view: AccountInfoView, viewModel: AccountBalanceModel) {
        val balances = when (viewModel) {
            is AccountBalanceModel.Mtf -> buildBalanceValues(mtfMap, viewModel)
            is AccountBalanceModel.Options -> buildBalanceValues(optionsMap, viewModel)
            is AccountBalanceModel.Stockbroking -> buildBalanceValues(stockbrokingMap, viewModel)
            is AccountBalanceModel.Other -> buildBalanceValues(otherMap, viewModel)
        }
        view.showBalances(balances)
    }

    fun stopStreaming() {
        balanceAccountStreamer.stopStreaming()
    }

    fun attachView(view: AccountInfoView) {
        // Labels are chosen here from the account type, while renderBalances picks values from the
        // model's subtype; the rows line up only when both pick the same map.
        val keys: Set<Int> = when (accountInfoProvider.accountType) {
            AccountType.Mtf -> mtfMap.keys
            AccountType.Options -> optionsMap.keys
            is AccountType.Stockbroking -> stockbrokingMap.keys
            AccountType.Cfd,AccountType.Forex,AccountType.Other, AccountType.Spreadbet -> otherMap.keys
        }

        view.showAccountIds(keys.toList())

        // showSign = false is passed through to the streamer, and each model it delivers is
        // rendered into this same view.
        balanceAccountStreamer.startStreaming({ renderBalances(view, it) }, showSign = false)
    }

    /**
     * Resumes the stream started in attachView; pauseStreaming below is its counterpart.
     */
    fun startStreaming(){
        balanceAccountStreamer.resume()
    }

    fun pauseStreaming(){
        balanceAccountStreamer.pause()
    }
}
