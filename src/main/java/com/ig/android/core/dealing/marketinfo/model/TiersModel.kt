/*
 * A titled tier table made of a header, two column labels, ordered tier rows and a footer. The
 * empty companion object allows extension functions on it.
 */
package com.ig.android.core.dealing.marketinfo.model

data class TiersModel(
    val title: String,
    val header: String,
    val positionSizeLabel: String,
    val marginLabel: String,
    val tiers: List<TierModel>,
    val footer: String
) {
    companion object
}
