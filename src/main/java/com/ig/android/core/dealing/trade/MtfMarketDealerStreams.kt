package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.utils.Refreshable
import com.ig.android.core.instruments.data.MarketDepth
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Market streams for MTF tickets, typed as Rates.Mtf and MtfMarketData instead of the OTC types.
 */
interface MtfMarketDealerStreams : Refreshable {

    /**
     * Rates for designated epic.
     */
    val rates: Flowable<Rates.Mtf>

    /**
     * Detail for the designated epic.
     */
    val marketDetail: Observable<MtfMarketData.Detail>

    /**
     * [Status] of the ticket.
     */
    val status: Observable<ValidationStatus>

    /**
     * Provide MarketDepth data for this ticket
     */
    val marketDepth: Flowable<MarketDepth>

    /**
     * Exposure from existing positions and orders on this market.
     */
    val positionOrderExposure: Flowable<MtfPositionOrderExposure>
}
