package com.ig.android.core.dealing.data

/**
 * The listed turbo behind an MTF market: its exchange instrument id and its strike level text.
 */
data class MtfInstrument(
    val igInstrumentId: String,
    val strikeLevel: String
)
