/*
 * Working-order fields read from an order update's JSON; keys not listed here are ignored. Only
 * dealId is declared non-null, so every other field may be absent.
 */
package com.ig.android.core.dealing.streaming.order.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class WorkingOrder(
    @JsonProperty("dealId") val dealId: String,
    @JsonProperty("epic") val epic: String?,
    @JsonProperty("size") val size: BigDecimal?,
    @JsonProperty("direction") val direction: String?,
    @JsonProperty("createdDate") val createdDate: Long?,
    @JsonProperty("clientOrderId") val clientOrderId: String?,
    @JsonProperty("level") val level: String?,
    @JsonProperty("contingentStop") val stop: String?,
    @JsonProperty("contingentLimit") val limit: String?,
    @JsonProperty("goodTill") val goodTill: String?,
    @JsonProperty("requestType") val requestType: String?,
    @JsonProperty("riskType") val riskType: Int?,
    @JsonProperty("reservedCash") val reservedCash: BigDecimal?,
    @JsonProperty("reservedCashCurrency") val reservedCashCurrency: String?,
    @JsonProperty("DMA") val dma: WouDma?,
    @JsonProperty("workingIndicator") val workingIndicator: String?,
    @JsonProperty("relationships") val relationships: List<Relationship>?
)
