/*
 * Holds one market row's data and its rate stream. The private flags are read only through the
 * derived marketType and the small accessors below.
 */
package com.zenmeria.android.markets.network.models

import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable

/**
 * One market row of a watchlist, search result, market tree node or MTF category, with the
 * stream of its rates.
 */
data class MarketListItemModel(
        val epic: String,
        val instrumentName: String,
        private val instrumentType: String,
        private val mtfAvailable: Boolean,
        private val dmaTradable: Boolean,
        private val editable: Boolean,
        val needsPermission: Boolean,
        private val knockout: Boolean,
        val exchangeName: String,
        val displayPeriod: String,
        val delayTime: Long,
        val rates: Flowable<out Rates>,
        private val isOption: Boolean
) {
    val marketType: MarketType
        get() = when {
            // Knockout is checked first, so an item with both knockout and isOption set is
            // KNOCKOUT, and one with neither flag is REGULAR.
            knockout -> MarketType.KNOCKOUT
            isOption -> MarketType.VANILLA_OPTION
            else -> MarketType.REGULAR
        }

    fun isEditable() = editable

    fun isCurrencyDmaTradable() = dmaTradable

    /**
     * Only a positive delay counts, so a delay of zero or a negative value reads as no delay.
     */
    fun hasDelayTime() = delayTime > 0
}
