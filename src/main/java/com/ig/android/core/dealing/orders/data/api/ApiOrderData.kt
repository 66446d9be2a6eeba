/*
 * Describes one working order as Jackson reads it from JSON, binding each constructor parameter to
 * the JSON key of the same name. Most values stay as strings. goodTillUTCMillis is the only
 * numeric field, and stopType, dma and clientOrderId are the only nullable ones.
 */
package com.ig.android.core.dealing.orders.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.data.api.ApiDma

/**
 * JSON keys not declared here are skipped rather than failing deserialization, so the payload can
 * carry more fields than this class keeps.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiOrderData(
    @JsonProperty("dealId") val dealId: String,
    @JsonProperty("level") val level: String,
    @JsonProperty("createdDate") val createdDate: String,
    @JsonProperty("size") val size: String,
    @JsonProperty("reservedCash") val reservedCash: String,
    /**
     * The currency of the money reserved for this order.
     */
    @JsonProperty("reservedCashCurrency") val reservedCashCurrency: String,
    @JsonProperty("direction") val direction: String,
    @JsonProperty("requestType") val requestType: String,
    @JsonProperty("goodTill") val goodTill: String,
    @JsonProperty("goodTillUTCMillis") val goodTillUTCMillis: Long,
    @JsonProperty("contingentStop") val contingentStop: String,
    @JsonProperty("contingentLimit") val contingentLimit: String,
    @JsonProperty("stopType") val stopType: String?,
    @JsonProperty("workingIndicator") val workingIndicator: String,
    @JsonProperty("relationships") val relationships: List<ApiOrderRelationship>,
    @JsonProperty("dma") val dma: ApiDma?,
    @JsonProperty("clientOrderId") val clientOrderId: String?
)
