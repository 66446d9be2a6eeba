/*
 * Classifies a deal screen as an order, a market deal or a position, each carrying the MarketType
 * that its flags compare against; being Serializable lets a mode be passed as a stored value.
 */
package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.dealing.data.MarketType
import java.io.Serializable

sealed class Mode(open val marketType: MarketType) : Serializable {

    val isRegular: Boolean get() = marketType == MarketType.REGULAR
    val isVanillaOption: Boolean get() = marketType == MarketType.VANILLA_OPTION
    val isKnockout: Boolean get() = marketType == MarketType.KNOCKOUT

    object Order : Mode(MarketType.REGULAR)

    sealed class Market(override val marketType: MarketType) : Mode(marketType) {

        data class Regular(override val marketType: MarketType) : Market(marketType)

        /**
         * A signal is always a regular market, so only its signal id is kept.
         */
        data class Signal(val signalId: String) : Market(MarketType.REGULAR)
    }

    sealed class Position(override val marketType: MarketType) : Mode(marketType) {

        data class Individual(override val marketType: MarketType) : Position(marketType)

        data class Aggregated(override val marketType: MarketType) : Position(marketType)
    }
}
