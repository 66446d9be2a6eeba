/*
 * Market data carried by a recently traded inspiration item.
 */
package com.ig.android.core.dealing.inspirations.model

data class InspirationMarketModel(
    val epic: String,
    val instrumentName: String,
    val knockout: Boolean,
    val instrumentType: String?
)
