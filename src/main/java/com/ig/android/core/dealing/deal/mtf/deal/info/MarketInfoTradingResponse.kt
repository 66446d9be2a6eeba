/*
 * Jackson-bound response holding the market's nullable currency string.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import com.fasterxml.jackson.annotation.JsonProperty

data class MarketInfoTradingResponse(
    @param:JsonProperty("currency")
    val currency: String?
)
