/*
 * Jackson-bound summary response. ResponseMapper reads all three of its nested sections.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import com.fasterxml.jackson.annotation.JsonProperty

data class TurboInfoResponse(
    @JsonProperty("marketInfoDescription") val marketInfoDescription: MarketInfoDescriptionResponse,
    @JsonProperty("dealing") val dealing: DealingResponse,
    @JsonProperty("marketInfoTrading") val marketInfoTrading: MarketInfoTradingResponse
)
