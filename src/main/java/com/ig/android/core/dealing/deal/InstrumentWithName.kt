/*
 * Holds an Instrument's fields together with a display name and editable and market-analysis
 * flags, and gives them value semantics by hand. equals, hashCode and toString all cover the same
 * eight fields, so instances with equal fields compare equal and hash alike, as a data class
 * would.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.instruments.data.Instrument
import java.math.BigDecimal

class InstrumentWithName(
    override val decimalPlacesFactor: Int,
    override val epic: String,
    private val mtfAvailable: Boolean,
    override val viewPermission: String,
    override val scalingFactor: BigDecimal,
    val instrumentName: String,
    private val editable: Boolean,
    private val marketAnalysisAvailable: Boolean,
) : Instrument {
    /**
     * Tradeability comes only from the mtfAvailable constructor flag.
     */
    override fun isTradeable(): Boolean = mtfAvailable

    fun isEditable(): Boolean = editable

    fun isMarketAnalysisAvailable(): Boolean = marketAnalysisAvailable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another InstrumentWithName can be equal; a different Instrument implementation with
        // identical fields is not. scalingFactor uses BigDecimal equality, which also compares
        // scale, so 1.0 and 1.00 make two instances unequal.
        if (other is InstrumentWithName) {
            return decimalPlacesFactor == other.decimalPlacesFactor &&
                    epic == other.epic &&
                    isTradeable() == other.isTradeable() &&
                    viewPermission == other.viewPermission &&
                    scalingFactor == other.scalingFactor &&
                    instrumentName == other.instrumentName &&
                    editable == other.editable &&
                    marketAnalysisAvailable == other.marketAnalysisAvailable
        }
        return false
    }

    // Booleans hash as 1 or 0
    override fun hashCode(): Int {
        // Same 31-multiplier scheme over the same fields that equals compares, so equal objects
        // hash alike. For example, flipping only marketAnalysisAvailable to true adds 1 to the
        // result, and flipping only editable adds 31, with Int wrap-around.
        var result = decimalPlacesFactor.hashCode()
        result = 31 * result + epic.hashCode()
        result = 31 * result + (if (isTradeable()) 1 else 0)
        result = 31 * result + viewPermission.hashCode()
        result = 31 * result + scalingFactor.hashCode()
        result = 31 * result + instrumentName.hashCode()
        result = 31 * result + (if (editable) 1 else 0)
        result = 31 * result + (if (marketAnalysisAvailable) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The tradeable flag is printed under the mtfAvailable label, matching the constructor
        // parameter it comes from.
        return "InstrumentWithName(" +
                "decimalPlacesFactor=$decimalPlacesFactor, " +
                "epic=$epic, " +
                "mtfAvailable=${isTradeable()}, " +
                "viewPermission=$viewPermission, " +
                "scalingFactor=$scalingFactor, " +
                "instrumentName=$instrumentName, " +
                "editable=$editable, " +
                "marketAnalysisAvailable=$marketAnalysisAvailable" +
                ")"
    }
}
