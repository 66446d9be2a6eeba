/*
 * Holds the market info payload as sections mapped by Jackson, with one nullable property per
 * top-level JSON key and specialInfo kept as a plain list of strings.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Kotlin names differ from the JSON keys for three sections: marketInfoCharges,
 * marketInfoFinancialVenues and marketInfoTrading map to charges, financialVenues and trading.
 * Every section is nullable, so callers must null-check each one before reading it.
 */
data class MarketInfoResponse (
    @JsonProperty("codes")
    val codes: Codes?,

    @JsonProperty("collateralBands")
    val collateralBands: CollateralBands?,

    @JsonProperty("concentrationBands")
    val concentrationBands: ConcentrationBands?,

    @JsonProperty("dealing")
    val dealing: Dealing?,

    @JsonProperty("expiry")
    val expiry: Expiry?,

    @JsonProperty("marketInfoCharges")
    val charges: Charges?,

    @JsonProperty("marketInfoFinancialVenues")
    val financialVenues: FinancialVenues?,

    @JsonProperty("marketInfoTrading")
    val trading: Trading?,

    @JsonProperty("openingHours")
    val openingHours: OpeningHours?,

    @JsonProperty("rollover")
    val rollover: Rollover?,

    @JsonProperty("specialInfo")
    val specialInfo: List<String>?
)
