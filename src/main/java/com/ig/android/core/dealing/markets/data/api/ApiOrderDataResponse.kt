/*
 * Pairs instrument data with a working order; the JSON key workingOrderData fills orderData, and
 * neither property is nullable.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiOrderDataResponse constructor(
    @JsonProperty("instrumentData") val instrumentData: ApiInstrumentDataResponse,
    @JsonProperty("workingOrderData") val orderData: ApiOrderData
)
