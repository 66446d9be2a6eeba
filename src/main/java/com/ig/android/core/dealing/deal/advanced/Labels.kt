package com.ig.android.core.dealing.deal.advanced

/**
 * Either no labels, or a pair of buy and sell label texts.
 */
sealed class Labels {

    object NoLabels : Labels()

    data class BuySellLabels(
        val buyLabel: String,
        val sellLabel: String
    ) : Labels()

}
