/*
 * Pairs the normal hint text with the guaranteed hint text.
 */
package com.ig.android.core.dealing.deal.stoplimit

data class Hints(
    val normalHint: String,
    val guaranteedHint: String
)
