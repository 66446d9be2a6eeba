/*
 * Contract for loading market details, optionally paired with an OTC working order or position,
 * plus MTF market and order lookups. Each result is a single-value Rx stream.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.PositionData
import io.reactivex.Single

interface MarketsRepository {
    fun getMarketDetail(epic: String, account: Account): Single<MarketData.Detail>
    /**
     * The order is wrapped in Optional, so the pair can carry market details without an order.
     */
    fun getMarketWithOrder(
        epic: String,
        dealId: String,
        account: Account
    ): Single<Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>>

    fun getMarketWithPosition(
        epic: String,
        dealId: String,
        account: Account
    ): Single<Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>>

    /**
     * The MTF lookups take no Account, unlike the OTC methods above.
     */
    fun getMtfMarketDetail(epic: String): Single<MtfMarketData.Detail>
    fun getMtfOrder(dealId: String): Single<OrderData.Mtf>
}
