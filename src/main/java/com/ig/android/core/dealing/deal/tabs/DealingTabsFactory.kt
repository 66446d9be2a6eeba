/*
 * Builds the ordered tab list for a deal screen from the screen mode, the account type, market
 * properties and whether Japanese tickets are enabled. getTabs dispatches on the order, market or
 * position mode to one builder. Each builder adds its mode-specific tabs and then appends a shared
 * tail of alert, news, market data and market info, except in the floating and Signal market
 * branches. The resulting order is the order the pager shows.
 */
package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.JapaneseTicketsData
import com.ig.android.core.dealing.deal.fxticket.JapaneseTicketsEnabledProvider
import com.ig.android.core.dealing.deal.tabs.DealingTab.*
import com.ig.android.core.dealing.markets.data.MarketProperties
import javax.inject.Inject

class DealingTabsFactory @Inject constructor(
    private val mode: Mode,
    private val dealingConfiguration: DealingConfiguration,
    private val marketProperties: MarketProperties,
    accountInfoProvider: DealingAccountInfoProvider,
    private val japaneseTicketEnabledProvider: JapaneseTicketsEnabledProvider
) {
    /**
     * Read once at construction, so the account type stays fixed for the factory's lifetime.
     */
    private val accountType = accountInfoProvider.accountType

    /**
     * toList returns a new list, so the mutable lists the builders fill are not handed out.
     */
    fun getTabs(
        isAlertsEnabled: Boolean,
        isBookCostEnabled: Boolean,
        japaneseTicketsData: JapaneseTicketsData
    ) =
        when (mode) {
            is Mode.Order -> tabsForOrder(isAlertsEnabled, japaneseTicketsData)
            is Mode.Market -> tabsForMarket(isAlertsEnabled, isBookCostEnabled, japaneseTicketsData)
            is Mode.Position -> tabsForPosition(isAlertsEnabled, japaneseTicketsData)
        }.toList()

    /**
     * For example, a non-stockbroking account without Japanese tickets, where both the alert and
     * market-data checks pass, gets CHART, EDIT_ORDER, CREATE_POSITION, CREATE_ORDER, ALERT, NEWS,
     * MARKET_DATA, MARKET_INFO. Stockbroking accounts skip the Japanese ticket check entirely.
     */
    private fun tabsForOrder(areAlertsEnabled: Boolean, japaneseTicketsData: JapaneseTicketsData): List<DealingTab> {
        return mutableListOf(CHART).apply {
            if (accountType is AccountType.Stockbroking) {
                addAll(listOf(STOCKBROKING_EDIT_ORDER, STOCKBROKING_TRADE))
            } else {
                add(EDIT_ORDER)
                if (isJapaneseTicketsEnabled(japaneseTicketsData)) {
                    add(CREATE_FX_TICKET)
                    add(QUICK_FX)
                } else {
                    addAll(listOf(CREATE_POSITION, CREATE_ORDER))
                }
            }
            addCommonTabs(areAlertsEnabled)
        }
    }

    /**
     * ALERT depends only on the market type, not on areAlertsEnabled; that flag feeds only the
     * market-data check.
     */
    private fun MutableList<DealingTab>.addCommonTabs(areAlertsEnabled: Boolean) {
        if (isAlertEnabled()) {
            add(ALERT)
        }
        add(NEWS)
        if (isMarketDataEnabled(areAlertsEnabled)) {
            add(MARKET_DATA)
        }
        add(MARKET_INFO)
    }

    private fun isAlertEnabled() =
        marketProperties.isRegularMarket(mode.marketType)

    private fun isJapaneseTicketsEnabled(japaneseTicketsData: JapaneseTicketsData): Boolean =
        japaneseTicketEnabledProvider.isEnabledForMode(japaneseTicketsData, mode)

    private fun isMarketDataEnabled(areAlertsEnabled: Boolean): Boolean =
        dealingConfiguration.marketDataEnabled &&
                marketProperties.isRegularMarketEnabled(mode.marketType, areAlertsEnabled)

    private fun tabsForPosition(areAlertsEnabled: Boolean, japaneseTicketsData: JapaneseTicketsData): List<DealingTab> {
        val tabs = ArrayList<DealingTab>()
        tabs.add(POSITION_DETAILS)
        // With Japanese tickets the close tab becomes the FX variant, and the create tabs below
        // are replaced by CREATE_FX_TICKET and QUICK_FX.
        tabs.add(if (isJapaneseTicketsEnabled(japaneseTicketsData)) CLOSE_FX_POSITION else CLOSE_POSITION)

        if (canEditPosition()) {
            tabs.add(EDIT_POSITION)
        }

        if (isJapaneseTicketsEnabled(japaneseTicketsData)) {
            tabs.add(CREATE_FX_TICKET)
            tabs.add(QUICK_FX)
        } else {
            // Knockout positions get no create tab here, whereas the market screen swaps in
            // CREATE_KNOCKOUT_POSITION.
            if (!mode.isKnockout) {
                tabs.add(CREATE_POSITION)
            }

            if (canCreateOrder()) {
                tabs.add(CREATE_ORDER)
            }
        }

        tabs.addCommonTabs(areAlertsEnabled)
        return tabs
    }

    private fun tabsForMarket(areAlertsEnabled: Boolean, isBookCostEnabled: Boolean, japaneseTicketsData: JapaneseTicketsData): List<DealingTab> {
        val tabs = when {
            // The floating deal screen takes priority over every other market case, including
            // Signal mode and stockbroking. It gets no news, market info or book cost tabs.
            dealingConfiguration.isFloatingDealScreenEnabled -> mutableListOf(createPositionTab()).apply {
                if (canCreateOrder()) {
                    add(CREATE_ORDER)
                }
                if (isAlertEnabled()) {
                    add(ALERT)
                }
            }

            // Signal mode gets a fixed list that checks neither order dealability nor knockout.
            mode is Mode.Market.Signal -> mutableListOf(FULL_SIGNAL, CREATE_POSITION, CREATE_ORDER, MARKET_INFO)

            else -> mutableListOf<DealingTab>().apply {
                if (accountType is AccountType.Stockbroking) {
                    add(STOCKBROKING_MARKET_DETAILS)
                    add(STOCKBROKING_TRADE)
                } else {
                    add(MARKET_DETAILS)
                    if (isJapaneseTicketsEnabled(japaneseTicketsData)) {
                        add(CREATE_FX_TICKET)
                        add(QUICK_FX)
                    } else {
                        add(createPositionTab())
                        if (canCreateOrder()) {
                            add(CREATE_ORDER)
                        }
                    }
                }
                addCommonTabs(areAlertsEnabled)

                if (isBookCostEnabled) {
                    // NEWS is always added by addCommonTabs, so the index is never zero from a
                    // missing entry. For example, MARKET_DETAILS, CREATE_POSITION, NEWS,
                    // MARKET_INFO becomes MARKET_DETAILS, CREATE_POSITION, NEWS, EDIT_BOOK_COST,
                    // MARKET_INFO.
                    val insertionIndex = indexOf(NEWS) + 1
                    add(insertionIndex, EDIT_BOOK_COST)
                }
            }
        }

        return tabs
    }

    private fun canCreateOrder() = marketProperties.isDealableMarket(accountType, mode.marketType)

    private fun createPositionTab() =
        if (mode.isKnockout) {
            CREATE_KNOCKOUT_POSITION
        } else {
            CREATE_POSITION
        }

    /**
     * Vanilla options never get the edit tab, and neither do knockouts on a Forex account.
     */
    private fun canEditPosition(): Boolean =
        !mode.isVanillaOption && !(accountType == AccountType.Forex && mode.isKnockout)
}
