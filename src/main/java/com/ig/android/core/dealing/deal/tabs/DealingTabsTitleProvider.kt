/*
 * Maps each dealing tab to the string resource id of its title. Most tabs get a fixed string. The
 * close and edit-position tabs switch to "all" wording when the injected mode is an aggregated
 * position on a non-Forex account. The create tabs ask marketProperties for a label based on the
 * account type. There is no internal state, but results depend on the account type at the time of
 * the call.
 */
package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.markets.data.MarketProperties
import javax.inject.Inject

class DealingTabsTitleProvider @Inject constructor(
    private val mode: Mode,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val marketProperties: MarketProperties
) {
    fun getTabTitle(dealingTab: DealingTab): Int {
        return when (dealingTab) {
            // With Mode.Position.Aggregated on a non-Forex account this gives close_all, and on a
            // Forex account tab_close. The same rule drives EDIT_POSITION below.
            DealingTab.CLOSE_POSITION, DealingTab.CLOSE_FX_POSITION -> if (isAggregatedNonForex()) R.string.close_all else R.string.tab_close
            DealingTab.CREATE_POSITION, DealingTab.CREATE_KNOCKOUT_POSITION -> marketProperties.getNewDealLabelResId(accountInfoProvider.accountType)
            DealingTab.MARKET_DETAILS, DealingTab.STOCKBROKING_MARKET_DETAILS -> R.string.tab_market_detail
            DealingTab.EDIT_POSITION -> if (isAggregatedNonForex()) R.string.edit_all else R.string.tab_edit
            // EDIT_ORDER always uses tab_edit, whatever the aggregation mode.
            DealingTab.EDIT_ORDER -> R.string.tab_edit
            DealingTab.QUICK_FX -> R.string.quick_fx_deal
            DealingTab.CREATE_ORDER -> R.string.new_order
            DealingTab.CREATE_FX_TICKET -> R.string.fx_ticket

            DealingTab.CHART -> R.string.chart
            DealingTab.POSITION_DETAILS -> R.string.tab_position_detail

            DealingTab.MARKET_INFO -> R.string.market_info
            DealingTab.ALERT -> R.string.set_alert
            DealingTab.NEWS -> R.string.news
            DealingTab.MARKET_DATA -> R.string.tab_market_data
            DealingTab.FULL_SIGNAL -> R.string.signal_full_signal

            DealingTab.STOCKBROKING_TRADE -> R.string.tab_stockbroking_trade
            DealingTab.STOCKBROKING_EDIT_ORDER -> R.string.tab_stockbroking_edit_order
            DealingTab.EDIT_BOOK_COST -> R.string.stock_broking_edit_book_cost
        }
    }

    /**
     * Reads accountType on every call rather than caching it, so the title follows the provider's
     * current value.
     */
    private fun isAggregatedNonForex(): Boolean {
        return mode is Mode.Position.Aggregated && accountInfoProvider.accountType != AccountType.Forex
    }
}
