/*
 * Lists the injection methods that every close position ticket component inherits, covering
 * margin, market rates, spread, market statistics, the deal submit button and the price deal
 * buttons. CloseFxPositionTicketComponent and ClosePositionTicketComponent both extend it, so
 * these widgets are injected the same way in either close ticket.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLayout

/**
 * Represents common dependencies for close position tickets
 */
interface CommonClosePositionTicketComponent {
    fun inject(marginLayout: MarginLayout)
    fun inject(marketRatesView: MarketRatesView)
    fun inject(spreadTextView: SpreadTextView)
    fun inject(dealSubmitButton: DealSubmitButton)
    fun inject(dealButtonAdditionalInfoView: DealButtonAdditionalInfoView)
    fun inject(emphasisePriceDealButton: EmphasisePriceDealButton)
    fun inject(marketStatisticsLayout: MarketStatisticsLayout)
}
