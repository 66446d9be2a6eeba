/*
 * Root object for one market's JSON, bundling instrument, dealing rules, snapshot, deal settings,
 * knockout and commission data into one read.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The first three sections are required, while deal settings, knockout and commission data may be
 * null or absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiMarketData(
    @JsonProperty("instrumentData") val instrumentData: ApiInstrumentData,
    @JsonProperty("dealingRulesData") val dealingRulesData: ApiDealingRulesData,
    @JsonProperty("marketSnapshotData") val marketSnapshotData: ApiMarketSnapshotData,
    @JsonProperty("dealSettings") val dealSettings: ApiDealSettings?,
    @JsonProperty("knockoutData") val knockoutData: ApiKnockoutData?,
    @JsonProperty("commissionsRateData") val commissionsRateData: ApiCommissionsRateData?
)
