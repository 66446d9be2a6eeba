/*
 * Turns the charges part of a market-info response into a taxes section, or null when the feature
 * flag is off, the response is absent or no row results. toMarketInfoModel walks each external
 * charge and emits its rows in a fixed order: the described, formatted rate, then a direction row
 * and a threshold row, both with empty labels, so one charge's rows stay together. formatCharge,
 * addDirection and addThreshold share the injected StringResolver and DecimalFormat, and the row
 * list is built fresh on each call.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.InfoModel
import com.ig.android.core.dealing.marketinfo.model.MarketInfoModel
import com.ig.android.core.dealing.marketinfo.model.addIfNotEmpty
import com.ig.android.core.dealing.marketinfo.network.data.Charges
import com.ig.android.core.dealing.marketinfo.network.data.ExternalCharge
import com.ig.core.android.commons.resources.StringResolver
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject

class ChargesResponseToModelMapper @Inject constructor(
    private val stringResolver: StringResolver,
    private val currencyFormat: DecimalFormat
) {

    fun toMarketInfoModel(charges: Charges?, enabled: Boolean): MarketInfoModel? {
        // The flag is checked before the data, so a disabled feature yields null even when charges
        // are present.
        if (!enabled) return null
        return when {
            charges != null -> {
                val infoModels = arrayListOf<InfoModel>()
                // A null externalCharges list skips the loop, leaving infoModels empty and the
                // result null.
                charges.externalCharges?.forEach { externalCharge ->
                    infoModels.addIfNotEmpty(externalCharge.chargeDescription, externalCharge.formatCharge())
                    externalCharge.direction.addDirection(infoModels)
                    externalCharge.threshold.addThreshold(externalCharge.currency, infoModels)
                }
                if (infoModels.isNotEmpty()) {
                    MarketInfoModel(
                        stringResolver.getString(R.string.market_info_taxes),
                        infoModels
                    )
                } else {
                    null
                }
            }
            else -> null
        }
    }

    private fun ExternalCharge.formatCharge(): String {
        // A missing rate gives an empty string rather than a zero.
        val chargeRate = chargeRate ?: return ""
        // stripTrailingZeros with toPlainString keeps plain digits, so 1.500 becomes "1.5" and
        // 100.00 becomes "100" rather than "1E+2".
        var formattedChargeRate = chargeRate.stripTrailingZeros().toPlainString()

        // PERCENTAGE turns "1.5" into "1.5%"; any unit other than the two matched leaves the bare
        // number.
        when (chargeUnit) {
            "PERCENTAGE" -> formattedChargeRate += '%'
            "RATE" -> {
                // Without a currency the RATE case keeps the plain number but still wraps it in
                // the flat-rate string.
                currency?.let {
                    formattedChargeRate = currencyFormat.formatCurrency(it, chargeRate)
                }
                formattedChargeRate = stringResolver.getFormattedString(R.string.market_info_charge_flat_rate, formattedChargeRate)
            }
        }

        return formattedChargeRate
    }

    private fun String?.addDirection(infoModels: ArrayList<InfoModel>) {
        // A null direction adds no row.
        val formattedStyle = this ?: return
        infoModels.add(InfoModel(
            "",
            stringResolver.getFormattedString(R.string.market_info_charge_direction, formattedStyle)
                    )
        )
    }

    private fun BigDecimal?.addThreshold(currency: String?, infoModels: ArrayList<InfoModel>) {
        // Both threshold and currency must be present; if either is null, no row is added.
        val formattedPrice = this ?: return
        val formattedCurrency = currency ?: return
        infoModels.add(
            InfoModel(
                "",
                stringResolver.getFormattedString(
                    R.string.market_info_charge_threshold,
                    currencyFormat.formatCurrency(formattedCurrency, formattedPrice)
                )
            )
        )
    }
}
