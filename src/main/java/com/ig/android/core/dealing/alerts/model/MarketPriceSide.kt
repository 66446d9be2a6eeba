/*
 * BUY maps to OFFER_PRICE and SELL to BID_PRICE. fromApiName returns NONE for any string that
 * matches neither.
 */
package com.ig.android.core.dealing.alerts.model

enum class MarketPriceSide(val apiName: String) {
    NONE("NONE"),
    BUY("OFFER_PRICE"),
    SELL("BID_PRICE");

    companion object {
        fun fromApiName(apiName: String): MarketPriceSide = MarketPriceSide.values()
            .firstOrNull { it.apiName == apiName } ?: NONE
    }
}
