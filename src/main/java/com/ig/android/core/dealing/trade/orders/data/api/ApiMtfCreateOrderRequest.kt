/*
 * Request body for creating an MTF order. The quantity is a nested ApiMtfQuantity object, and the
 * time in force is the MtfOrderTimeInForce type rather than a string. igInstrumentId is the JSON
 * name of instrumentId.
 */
package com.ig.android.core.dealing.trade.orders.data.api

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.trade.orders.MtfOrderTimeInForce
import java.math.BigDecimal

/**
 * JsonIgnore on the backing fields makes Jackson drop the whole dealReference and accountId
 * properties, so both stay on the object but are left out of the body.
 */
data class ApiMtfCreateOrderRequest(
    @field:JsonIgnore
    val dealReference: String,
    @field:JsonIgnore
    val accountId: String,
    @get:JsonProperty("epic")
    val epic: String,
    @get:JsonProperty("igInstrumentId")
    val instrumentId: String,
    @get:JsonProperty("direction")
    val direction: String,
    @get:JsonProperty("quantity")
    val quantity: ApiMtfQuantity,
    @get:JsonProperty("price")
    val price: BigDecimal?,
    @get:JsonProperty("timeInForce")
    val timeInForce: MtfOrderTimeInForce,
    @get:JsonProperty("expiresAt")
    val expiresAt: Long?,
    @get:JsonProperty("orderType")
    val orderType: String,
    @get:JsonProperty("currency")
    val currency: String,
    @get:JsonProperty("strikePrice")
    val strikePrice: String,
)
