/*
 * Declares one read-only display period string that implementers must supply.
 */
package com.ig.android.core.dealing.data.api

interface ApiDisplayPeriodMarketData {
    val displayPeriod: String
}
