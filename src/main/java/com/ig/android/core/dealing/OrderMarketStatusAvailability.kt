/*
 * Treats a status as available for orders when MarketProperties reports it open for dealing; it is
 * injected through its constructor.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.markets.data.MarketProperties
import com.ig.android.core.instruments.data.MarketStatus
import javax.inject.Inject

class OrderMarketStatusAvailability @Inject constructor(private val marketProperties: MarketProperties) : MarketStatusAvailability {

    override fun isAvailable(marketStatus: MarketStatus) = marketProperties.isOpenForDealing(marketStatus)
}
