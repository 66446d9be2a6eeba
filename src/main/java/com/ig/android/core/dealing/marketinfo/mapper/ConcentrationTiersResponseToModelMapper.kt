/*
 * Maps concentration bands into a deposit-requirements tiers table with the same shape as the
 * collateral one but different column logic. The position-size header is built from the band
 * header, which is the size unit with "Shares" and "Contracts" localized. The band column gets a
 * margin header chosen from the marginHeader value. toTiersModel returns null unless the bands, a
 * size unit and at least one tier are present, and tier factors are passed through unchanged.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.TierModel
import com.ig.android.core.dealing.marketinfo.model.TiersModel
import com.ig.android.core.dealing.marketinfo.network.data.ConcentrationBands
import com.ig.android.core.dealing.marketinfo.network.data.Tier
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class ConcentrationTiersResponseToModelMapper @Inject constructor(
    private val stringResolver: StringResolver
) {

    fun toTiersModel(concentrationBands: ConcentrationBands?): TiersModel? {
        if (concentrationBands != null) {
            val bandHeader = concentrationBands.resolveBandHeader()
            if (bandHeader != null) {
                // Unlike the band header this never yields null, so a missing marginHeader does
                // not block the table.
                val marginHeader = concentrationBands.resolveMarginHeader()
                val tiers = concentrationBands.tiers
                if (tiers != null && tiers.isNotEmpty()) {
                    val title = stringResolver.getString(R.string.market_info_deposit_requirements)
                    val tableHeader = stringResolver.getString(R.string.market_info_deposit_requirements_table_header)
                    val headerPositionSize = stringResolver.getFormattedString(R.string.market_info_deposit_requirements_position_size, bandHeader)
                    val items = tiers.map { it.toTierModel() }
                    val tableFooter = stringResolver.getString(R.string.market_info_deposit_requirements_table_footer)
                    return TiersModel(title, tableHeader, headerPositionSize, marginHeader, items, tableFooter)
                }
            }
        }
        return null
    }

    private fun Tier.toTierModel(): TierModel {
        // Null boundaries or a null factor become empty strings, so no tier is dropped from the
        // table.
        return TierModel(
            boundaries ?: "",
            factor ?: ""
        )
    }

    private fun ConcentrationBands.resolveBandHeader(): String? {
        return this.sizeUnit?.resolveBandHeader()
    }

    /**
     * Unknown units pass through untranslated; for example, "Lots" stays "Lots".
     */
    private fun String.resolveBandHeader(): String {
        return when (this) {
            "Shares" -> stringResolver.getString(R.string.shares)
            "Contracts" -> stringResolver.getString(R.string.contracts)
            else -> this
        }
    }

    private fun ConcentrationBands.resolveMarginHeader(): String {
        // Any other value, null included, falls back to the margin-per-contract label.
        return when (this.marginHeader) {
            "Margin" -> stringResolver.getString(R.string.margin)
            "Deposit Factor" -> stringResolver.getString(R.string.market_info_dealing_deposit_factor)
            else -> stringResolver.getString(R.string.market_info_dealing_margin_per_contract)
        }
    }
}
