/*
 * Holds an optional asset class and four independent flags for FX, bond, commodity and index
 * tickets.
 */
package com.ig.android.core.dealing

data class JapaneseTicketsData(
        val assetClass: String?,
        val fxTicketsImFlagEnabled: Boolean,
        val bondsTicketsImFlagEnabled: Boolean,
        val commoditiesTicketsImFlagEnabled: Boolean,
        val indicesTicketsImFlagEnabled: Boolean
)
