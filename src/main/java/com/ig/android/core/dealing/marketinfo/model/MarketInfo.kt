/*
 * Collects the sections of a market's information, each optional and defaulting to null. A default
 * instance therefore holds no sections and an empty kidUrl.
 */
package com.ig.android.core.dealing.marketinfo.model

/**
 * The settlement, rolloverInfo and specialInfo fields hold plain text rather than rows of a titled
 * section.
 */
data class MarketInfo(val kidUrl: String = "",
                      val marketTimes: MarketInfoModel? = null,
                      val dealingInfo: MarketInfoModel? = null,
                      val codes: MarketInfoModel? = null,
                      val expiry: MarketInfoModel? = null,
                      val settlement: String? = null,
                      val rollover: MarketInfoModel? = null,
                      val rolloverInfo: String? = null,
                      val charges: MarketInfoModel? = null,
                      val financialVenues: MarketInfoModel? = null,
                      val tradingInfo: MarketInfoModel? = null,
                      val specialInfo: List<String>? = null,
                      val concentrationTiers: TiersModel? = null,
                      val collateralTiers: TiersModel? = null)
