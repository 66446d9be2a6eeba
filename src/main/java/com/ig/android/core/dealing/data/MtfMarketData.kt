package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.markets.data.DealSettings
import com.ig.android.core.dealing.markets.data.SizeUnit
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.RatesSnapshot
import java.math.BigDecimal

/**
 * Market data of an MTF (exchange traded turbo) market, as MarketData has it for OTC markets:
 * Detail for a single market view and List for rows in an order or position list.
 */
sealed class MtfMarketData : Instrument {
    abstract val isMtfAvailable: Boolean
    abstract val lotSize: BigDecimal
    abstract val isEditable: Boolean
    abstract val instrumentName: String
    abstract val ratesSnapshot: RatesSnapshot
    abstract val mtfInstrument: MtfInstrument

    override fun isTradeable(): Boolean = isMtfAvailable

    /**
     * currencyOffset is the percentage spread applied when an amount is exchanged to the account
     * currency.
     */
    data class Detail(
        override val epic: String,
        override val isMtfAvailable: Boolean,
        override val viewPermission: String,
        override val decimalPlacesFactor: Int,
        override val mtfInstrument: MtfInstrument,
        override val scalingFactor: BigDecimal,
        override val lotSize: BigDecimal,
        override val isEditable: Boolean,
        override val instrumentName: String,
        override val ratesSnapshot: RatesSnapshot,
        val referenceEpic: String,
        val currency: Currency.Detailed,
        val dealSettings: DealSettings,
        val currencyOffset: UnitValue.Percent,
        val unit: SizeUnit,
        val turboType: MtfTurboType,
        val isin: String
    ) : MtfMarketData()

    data class List(
        override val epic: String,
        override val isMtfAvailable: Boolean,
        override val decimalPlacesFactor: Int,
        override val instrumentName: String,
        override val lotSize: BigDecimal,
        override val scalingFactor: BigDecimal,
        override val ratesSnapshot: RatesSnapshot,
        override val viewPermission: String,
        override val isEditable: Boolean,
        override val mtfInstrument: MtfInstrument,
        val expiryPeriod: String,
        val sortablePeriod: Int
    ) : MtfMarketData()
}
