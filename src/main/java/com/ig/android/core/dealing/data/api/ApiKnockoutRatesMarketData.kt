/*
 * Extends the rates contract with optional underlying mid, ask and bid strings.
 */
package com.ig.android.core.dealing.data.api

interface ApiKnockoutRatesMarketData : ApiRatesMarketData {

    val underlyingMid: String?

    val underlyingAsk: String?

    val underlyingBid: String?

}
