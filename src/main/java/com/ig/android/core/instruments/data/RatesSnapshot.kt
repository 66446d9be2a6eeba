/*
 * Describes a snapshot of quote fields, mostly as text. Every member defaults to null, so an
 * implementation overrides only what it has, and callers must handle null for the rest.
 */
package com.ig.android.core.instruments.data

interface RatesSnapshot {
    val high: String?
        get() = null
    val low: String?
        get() = null
    val lastTraded: String?
        get() = null
    val lastTradedTime: String?
        get() = null
    val spreadText: String?
        get() = null
    val midPrice: String?
        get() = null
    val delayText: String?
        get() = null
    val bidSize: String?
        get() = null
    val offerSize: String?
        get() = null
    /**
     * Both decimal fields are Int rather than text, and are null unless overridden.
     */
    val bidDecimals: Int?
        get() = null
    val offerDecimals: Int?
        get() = null
    val displayName: String?
        get() = null
    val bid: String?
        get() = null
    /**
     * Held as a Long, unlike the text in delayText.
     */
    val delayTime: Long?
        get() = null
    val netChange: String?
        get() = null
    val offer: String?
        get() = null
    val percentageChange: String?
        get() = null
    val underlyingBid: String?
        get() = null
    val updateTime: UpdateTime?
        get() = null
}
