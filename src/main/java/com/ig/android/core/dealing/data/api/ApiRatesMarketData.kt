/*
 * Read-only quote contract keyed by epic. It holds bid and offer strings with their decimal-place
 * counts, their display forms, changes, a status, and Long delay and update times.
 */
package com.ig.android.core.dealing.data.api

interface ApiRatesMarketData {

    val epic: String

    val marketStatus: String

    val bid: String

    val offer: String

    val bidDecimalPlaces: Int

    val offerDecimalPlaces: Int

    val delayTime: Long

    val displayBid: String

    val displayOffer: String

    val netChange: String

    val percentageChange: String

    val updateTime: Long

}
