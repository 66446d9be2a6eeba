/*
 * Describes an order edit request for Jackson: the four identifiers are marked JsonIgnore so they
 * stay out of the JSON body, and every other property is written under its annotated name.
 */
package com.ig.android.core.dealing.trade.orders.data.api

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * JSON keys come from the annotations, not the property names, so instrumentId is sent as
 * igInstrumentId.
 */
data class ApiMtfEditOrderRequest(

    @field:JsonIgnore
    val dealReference: String,

    @field:JsonIgnore
    val accountId: String,

    @field:JsonIgnore
    val clientOrderId: String,

    @field:JsonIgnore
    val orderId: String,

    @get:JsonProperty("currency")
    val currency: String,

    @get:JsonProperty("direction")
    val direction: String,

    @get:JsonProperty("epic")
    val epic: String,

    @get:JsonProperty("expiresAt")
    val expiresAt: Long?,

    @get:JsonProperty("igInstrumentId")
    val instrumentId: String,

    @get:JsonProperty("orderType")
    val orderType: String,

    @get:JsonProperty("price")
    val price: BigDecimal,

    @get:JsonProperty("quantity")
    val quantity: ApiMtfQuantity,

    @get:JsonProperty("timeInForce")
    val timeInForce: String,

    @get:JsonProperty("strikePrice")
    val strikePrice: String,
)
