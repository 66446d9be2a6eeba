/*
 * Maps collateral bands into a tiers table model: a title, a table header, a position-size column
 * header built from the size unit, a band column header, one row per tier and a footer.
 * toTiersModel returns null unless the bands, a band header, a size unit and at least one tier are
 * all present. Each tier becomes a row with its boundaries, defaulting to empty, and its factor
 * rounded down to a whole percent by formatTierPercent.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.TierModel
import com.ig.android.core.dealing.marketinfo.model.TiersModel
import com.ig.android.core.dealing.marketinfo.network.data.CollateralBands
import com.ig.android.core.dealing.marketinfo.network.data.Tier
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class CollateralTiersResponseToModelMapper @Inject constructor(
    private val stringResolver: StringResolver
) {

    fun toTiersModel(collateralBands: CollateralBands?): TiersModel? {
        if (collateralBands != null) {
            val bandHeader = resolveTitle(collateralBands)
            if (bandHeader != null) {
                val sizeUnit = collateralBands.sizeUnit
                if (sizeUnit != null) {
                    val tiers = collateralBands.tiers
                    if (tiers != null && tiers.isNotEmpty()) {
                        val title = stringResolver.getString(R.string.market_info_collateral_tiers)
                        val tableHeader = stringResolver.getString(R.string.market_info_collateral_table_header)
                        val headerPositionSize = stringResolver.getFormattedString(R.string.market_info_deposit_requirements_position_size, sizeUnit)
                        val items = tiers.map { it.toTierModel() }
                        val tableFooter = stringResolver.getString(R.string.market_info_collateral_table_footer)
                        return TiersModel(title, tableHeader, headerPositionSize, bandHeader, items, tableFooter)
                    }
                }
            }
        }
        return null
    }

    private fun Tier.toTierModel(): TierModel {
        return TierModel(
            boundaries ?: "",
            factor.formatTierPercent()
        )
    }

    // Rounds the percentage down to a whole number, e.g. "12.5%" becomes "12%"
    private fun String?.formatTierPercent(): String {
        // A null factor yields an empty string, not "0%".
        var percentage: String = ""
        if(this != null) {
            val factorNumber = this.split("%")
            val number: Double = Math.floor(factorNumber.first().toDouble())
            percentage = number.toString().replace(Regex("\\.0+"), "") + "%"
        }
        return percentage
    }

    private fun resolveTitle(collateralBands: CollateralBands): String? {
        // Only the exact header "Collateral Tiers" is swapped for the localized collateral-value
        // string. Any other value passes through as it is, and a null header makes toTiersModel
        // return null.
        return if (collateralBands.collateralHeader == "Collateral Tiers")
            stringResolver.getString(
                R.string.collateral_value
            ) else collateralBands.collateralHeader
    }
}
