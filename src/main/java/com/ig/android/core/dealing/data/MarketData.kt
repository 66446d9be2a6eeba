/*
 * Models a market as one of two immutable shapes that share a base implementing Instrument. Detail
 * is the full record, with dealing settings, rules, currencies and pricing extras. List is a
 * slimmer record with a display period and a sortable period. Both subclasses pass their shared
 * values up to the base constructor. The base derives the delay flag from the rates snapshot and
 * answers isTradeable from the mtfAvailable flag. Each subclass writes its own equals, hashCode
 * and toString over the same field set, so all three must change together when a property is added
 * or removed.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.markets.data.DealSettings
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.KnockoutData
import com.ig.android.core.dealing.markets.data.SizeUnit
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.instruments.data.isDelayed
import java.math.BigDecimal

/**
 * The delayed default is evaluated once, from the ratesSnapshot argument, when the object is
 * built. Neither subclass passes it, so it always reflects the snapshot given at construction.
 */
sealed class MarketData(
    override val decimalPlacesFactor: Int,
    private val mtfAvailable: Boolean,
    override val viewPermission: String,
    override val epic: String,
    override val scalingFactor: BigDecimal,
    open val lotSize: BigDecimal,
    isEditable: Boolean,
    instrumentName: String,
    open val ratesSnapshot: RatesSnapshot,
    open val knockoutData: KnockoutData?,
    instrumentType: String?,
    private val delayed: Boolean = ratesSnapshot.isDelayed,
) : Instrument {

    /**
     * Returns the flag stored at construction rather than asking ratesSnapshot again.
     */
    val isDelayed: Boolean
        get() = delayed

    /**
     * Tradeability is exactly the mtfAvailable flag passed by the subclass. Subclasses reach that
     * private value only through this method, which is why equals, hashCode and toString call it.
     */
    override fun isTradeable(): Boolean = mtfAvailable

    /**
     * Inside MarketData the simple name List resolves to the nested MarketData.List. The
     * currencies property therefore spells out kotlin.collections.List to mean a standard list.
     * knockoutData is narrowed to KnockoutData.Detail?, so a Detail holds only detail-level
     * knockout data.
     */
    class Detail(
        override val epic: String,
        override val scalingFactor: BigDecimal,
        override val lotSize: BigDecimal,
        override val decimalPlacesFactor: Int,
        override val ratesSnapshot: RatesSnapshot,
        val instrumentName: String,
        val isEditable: Boolean,
        mtfAvailable: Boolean,
        override val viewPermission: String,
        override val knockoutData: KnockoutData.Detail?,
        val instrumentType: String?,
        val currencies: kotlin.collections.List<Currency.Detailed>,
        val marketId: String?,
        val dealSettings: DealSettings,
        val dealingRules: DealingRules,
        val prompt: String,
        val controlledSpread: BigDecimal,
        val contractSize: BigDecimal?,
        val unit: SizeUnit,
        val valueOfOnePip: BigDecimal?,
        val limitedRiskPremium: UnitValue?,
        val firstFxCurrency: Currency.Detailed?,
        val commissionsRateData: CommissionsRateData?,
        val isMarketAnalysisAvailable: Boolean,
        val isStopsLimitsAllowed: Boolean,
    ) : MarketData(
        decimalPlacesFactor = decimalPlacesFactor,
        mtfAvailable = mtfAvailable,
        viewPermission = viewPermission,
        epic = epic,
        scalingFactor = scalingFactor,
        lotSize = lotSize,
        isEditable = isEditable,
        instrumentName = instrumentName,
        ratesSnapshot = ratesSnapshot,
        knockoutData = knockoutData,
        instrumentType = instrumentType,
    ) {

        // Structural equality over every constructor value. The delay flag is left out, but it
        // follows from ratesSnapshot, which is compared. BigDecimal fields compare with scale, so
        // a lotSize of 1.0 is not equal to 1.00.
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            // Because of the is Detail check, a Detail never equals a List, even when all shared
            // fields match.
            other is Detail &&
            this.epic == other.epic &&
            this.scalingFactor == other.scalingFactor &&
            this.lotSize == other.lotSize &&
            this.decimalPlacesFactor == other.decimalPlacesFactor &&
            this.ratesSnapshot == other.ratesSnapshot &&
            this.instrumentName == other.instrumentName &&
            this.isEditable == other.isEditable &&
            this.isTradeable() == other.isTradeable() &&
            this.viewPermission == other.viewPermission &&
            this.knockoutData == other.knockoutData &&
            this.instrumentType == other.instrumentType &&
            this.currencies == other.currencies &&
            this.marketId == other.marketId &&
            this.dealSettings == other.dealSettings &&
            this.dealingRules == other.dealingRules &&
            this.prompt == other.prompt &&
            this.controlledSpread == other.controlledSpread &&
            this.contractSize == other.contractSize &&
            this.unit == other.unit &&
            this.valueOfOnePip == other.valueOfOnePip &&
            this.limitedRiskPremium == other.limitedRiskPremium &&
            this.firstFxCurrency == other.firstFxCurrency &&
            this.commissionsRateData == other.commissionsRateData &&
            this.isMarketAnalysisAvailable == other.isMarketAnalysisAvailable &&
            this.isStopsLimitsAllowed == other.isStopsLimitsAllowed -> true
            else -> false
        }

        // Uses the 31-multiplier scheme over exactly the fields equals compares, so equal objects
        // hash equally. Null fields add 0. After two fields the result is 31 * epic.hashCode() +
        // scalingFactor.hashCode(), and each later line folds in one more field. Int overflow
        // wraps silently, which does not affect a hash.
        override fun hashCode(): Int {
            var result: Int = epic.hashCode()
            result = 31 * result + scalingFactor.hashCode()
            result = 31 * result + lotSize.hashCode()
            // The Int is added directly, so a decimalPlacesFactor of 2 adds 2 to 31 times the
            // running result.
            result = 31 * result + decimalPlacesFactor
            result = 31 * result + ratesSnapshot.hashCode()
            result = 31 * result + instrumentName.hashCode()
            // Booleans map to 1 or 0, so true and false contribute different values.
            result = 31 * result + (if (isEditable) 1 else 0)
            result = 31 * result + (if (isTradeable()) 1 else 0)
            result = 31 * result + viewPermission.hashCode()
            result = 31 * result + (knockoutData?.hashCode() ?: 0)
            result = 31 * result + (instrumentType?.hashCode() ?: 0)
            result = 31 * result + currencies.hashCode()
            result = 31 * result + (marketId?.hashCode() ?: 0)
            result = 31 * result + dealSettings.hashCode()
            result = 31 * result + dealingRules.hashCode()
            result = 31 * result + prompt.hashCode()
            result = 31 * result + controlledSpread.hashCode()
            result = 31 * result + (contractSize?.hashCode() ?: 0)
            result = 31 * result + unit.hashCode()
            result = 31 * result + (valueOfOnePip?.hashCode() ?: 0)
            result = 31 * result + (limitedRiskPremium?.hashCode() ?: 0)
            result = 31 * result + (firstFxCurrency?.hashCode() ?: 0)
            result = 31 * result + (commissionsRateData?.hashCode() ?: 0)
            result = 31 * result + (if (isMarketAnalysisAvailable) 1 else 0)
            result = 31 * result + (if (isStopsLimitsAllowed) 1 else 0)
            return result
        }

        // Some labels differ from the property names. isEditable prints as editable, isTradeable()
        // prints as mtfAvailable, and the two trailing flags drop their is prefix.
        override fun toString(): String =
            "Detail(epic=$epic, scalingFactor=$scalingFactor, lotSize=$lotSize, " +
                "decimalPlacesFactor=$decimalPlacesFactor, ratesSnapshot=$ratesSnapshot, " +
                "instrumentName=$instrumentName, editable=$isEditable, mtfAvailable=${isTradeable()}, " +
                "viewPermission=$viewPermission, knockoutData=$knockoutData, instrumentType=$instrumentType, " +
                "currencies=$currencies, marketId=$marketId, dealSettings=$dealSettings, " +
                "dealingRules=$dealingRules, prompt=$prompt, controlledSpread=$controlledSpread, " +
                "contractSize=$contractSize, unit=$unit, valueOfOnePip=$valueOfOnePip, " +
                "limitedRiskPremium=$limitedRiskPremium, firstFxCurrency=$firstFxCurrency, " +
                "commissionsRateData=$commissionsRateData, marketAnalysisAvailable=$isMarketAnalysisAvailable, " +
                "stopsLimitsAllowed=$isStopsLimitsAllowed)"
    }

    /**
     * Slimmer variant holding the shared base values plus displayPeriod and a numeric
     * sortablePeriod. knockoutData is narrowed to KnockoutData.List?.
     */
    class List(
        override val epic: String,
        override val scalingFactor: BigDecimal,
        override val lotSize: BigDecimal,
        override val decimalPlacesFactor: Int,
        val instrumentName: String,
        override val ratesSnapshot: RatesSnapshot,
        val isEditable: Boolean,
        mtfAvailable: Boolean,
        override val viewPermission: String,
        override val knockoutData: KnockoutData.List?,
        val instrumentType: String?,
        val displayPeriod: String,
        val sortablePeriod: Int,
    ) : MarketData(
        decimalPlacesFactor = decimalPlacesFactor,
        mtfAvailable = mtfAvailable,
        viewPermission = viewPermission,
        epic = epic,
        scalingFactor = scalingFactor,
        lotSize = lotSize,
        isEditable = isEditable,
        instrumentName = instrumentName,
        ratesSnapshot = ratesSnapshot,
        knockoutData = knockoutData,
        instrumentType = instrumentType,
    ) {

        /**
         * Compares the same base values as Detail plus the two period fields. The is List check
         * keeps a List from ever equaling a Detail.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other is List &&
            this.epic == other.epic &&
            this.scalingFactor == other.scalingFactor &&
            this.lotSize == other.lotSize &&
            this.decimalPlacesFactor == other.decimalPlacesFactor &&
            this.instrumentName == other.instrumentName &&
            this.ratesSnapshot == other.ratesSnapshot &&
            this.isEditable == other.isEditable &&
            this.isTradeable() == other.isTradeable() &&
            this.viewPermission == other.viewPermission &&
            this.knockoutData == other.knockoutData &&
            this.instrumentType == other.instrumentType &&
            this.displayPeriod == other.displayPeriod &&
            this.sortablePeriod == other.sortablePeriod -> true
            else -> false
        }

        /**
         * Follows equals field for field in the same order, so a field added to one must be added
         * to the other. sortablePeriod is added as a raw Int, like decimalPlacesFactor.
         */
        override fun hashCode(): Int {
            var result: Int = epic.hashCode()
            result = 31 * result + scalingFactor.hashCode()
            result = 31 * result + lotSize.hashCode()
            result = 31 * result + decimalPlacesFactor
            result = 31 * result + instrumentName.hashCode()
            result = 31 * result + ratesSnapshot.hashCode()
            result = 31 * result + (if (isEditable) 1 else 0)
            result = 31 * result + (if (isTradeable()) 1 else 0)
            result = 31 * result + viewPermission.hashCode()
            result = 31 * result + (knockoutData?.hashCode() ?: 0)
            result = 31 * result + (instrumentType?.hashCode() ?: 0)
            result = 31 * result + displayPeriod.hashCode()
            result = 31 * result + sortablePeriod
            return result
        }

        /**
         * Uses the same labels as Detail's toString, prefixed with List.
         */
        override fun toString(): String =
            "List(epic=$epic, scalingFactor=$scalingFactor, lotSize=$lotSize, " +
                "decimalPlacesFactor=$decimalPlacesFactor, instrumentName=$instrumentName, " +
                "ratesSnapshot=$ratesSnapshot, editable=$isEditable, mtfAvailable=${isTradeable()}, " +
                "viewPermission=$viewPermission, knockoutData=$knockoutData, instrumentType=$instrumentType, " +
                "displayPeriod=$displayPeriod, sortablePeriod=$sortablePeriod)"
    }
}
