/*
 * Builds RatesSnapshot objects from API market data and normalises display strings. The two
 * extractSnapshot functions differ only in whether underlying prices are filled in; both wrap
 * updateTime as milliseconds.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.dealing.data.DealingRatesSnapshot
import com.ig.android.core.dealing.data.api.ApiDisplayPeriodMarketData
import com.ig.android.core.dealing.data.api.ApiKnockoutRatesMarketData
import com.ig.android.core.dealing.data.api.ApiRatesMarketData
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.instruments.data.UpdateTime

/**
 * Fills the underlying mid, bid and ask slots from the knockout data; the other three null slots
 * stay empty.
 */
fun ApiKnockoutRatesMarketData.extractSnapshot(): RatesSnapshot {
    val updateTime = UpdateTime.MillisTime(this.updateTime)
    return DealingRatesSnapshot(
        this.bid,
        this.offer,
        displayBid,
        null,
        offerDecimalPlaces,
        delayTime,
        marketStatus,
        epic,
        this.netChange,
        bidDecimalPlaces,
        displayOffer,
        null,
        this.percentageChange,
        updateTime,
        underlyingMid,
        underlyingBid,
        underlyingAsk,
        null
    )
}

/**
 * Same argument order as the knockout version, but every underlying-price slot is null.
 */
fun ApiRatesMarketData.extractSnapshot(): RatesSnapshot {
    val updateTime = UpdateTime.MillisTime(this.updateTime)
    return DealingRatesSnapshot(
        this.bid,
        this.offer,
        displayBid,
        null,
        offerDecimalPlaces,
        delayTime,
        marketStatus,
        epic,
        this.netChange,
        bidDecimalPlaces,
        displayOffer,
        null,
        this.percentageChange,
        updateTime,
        null,
        null,
        null,
        null
    )
}

fun ApiDisplayPeriodMarketData.parseDisplayPeriod(): String {
    val period = displayPeriod

    return period.blankToEmpty()
}

/**
 * Null, blank and the dash placeholder all collapse to an empty string: "-" and "  " give "",
 * while "1D" is returned unchanged.
 */
fun String?.blankToEmpty(): String {
    return if (this.isNullOrBlank() || "-" == this) ""
    else this
}
