/*
 * Jackson-bound response with nullable underlying market name, ISIN and multiplier strings, each
 * read from its JSON key.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import com.fasterxml.jackson.annotation.JsonProperty

data class MarketInfoDescriptionResponse(
    @param:JsonProperty("underlyingMarketName")
    val underlyingMarketName: String?,
    @param:JsonProperty("isin")
    val isin: String?,
    @param:JsonProperty("multiplier")
    val multiplier: String?
)
