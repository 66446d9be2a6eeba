/*
 * Describes one working order read from JSON: deal id, trigger level, size, direction and request
 * type, plus optional stop, limit, good-till, DMA and client order id. Most values arrive as
 * strings, and currency, good-till and DMA details come as nested objects.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The key sizeFormatted fills size, and guaranteedStop fills isGuaranteedStop.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiOrderData constructor(
    @JsonProperty("dealId") val dealId: String,
    @JsonProperty("triggerLevel") val triggerLevel: String,
    @JsonProperty("sizeFormatted") val size: String,
    @JsonProperty("currencyData") val currencyData: ApiCurrencyData,
    @JsonProperty("direction") val direction: String,
    @JsonProperty("requestType") val requestType: String,
    @JsonProperty("stopDistanceFormatted") val stopDistanceFormatted: String?,
    @JsonProperty("limitDistanceFormatted") val limitDistanceFormatted: String?,
    @JsonProperty("goodTillData") val goodTillData: ApiGoodTillData?,
    @JsonProperty("guaranteedStop") val isGuaranteedStop: Boolean,
    @JsonProperty("dmaData") val dmaData: ApiDmaData?,
    @JsonProperty("clientOrderId") val clientOrderId: String?
)
