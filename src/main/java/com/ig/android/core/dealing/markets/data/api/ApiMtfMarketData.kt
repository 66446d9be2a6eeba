/*
 * Groups one market response from JSON: instrument data, a price snapshot, dealing rules, and deal
 * settings, which alone may be null. Each nested object is built from its own key.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiMtfMarketData constructor(
    @JsonProperty("instrumentData") val instrumentData: ApiInstrumentData,
    @JsonProperty("marketSnapshotData") val marketSnapshotData: ApiMarketSnapshotData,
    @JsonProperty("dealSettings") val dealSettings: ApiDealSettings?,
    @JsonProperty("dealingRulesData") val dealingRulesData: ApiMtfDealingRulesData
)
