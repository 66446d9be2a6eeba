/*
 * Turbo info values as non-null strings, unlike the nullable response fields.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

data class TurboInfoData(
    val isin: String,
    val minimumSize: String,
    val multiplier: String,
    val underlyingName: String,
    val currency: String
)
