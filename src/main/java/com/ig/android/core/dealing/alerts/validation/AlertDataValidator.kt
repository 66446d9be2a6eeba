/*
 * Checks whether a price alert can be created from the entered alert data and the current market
 * rates. validate stops at the first failing check, in a fixed order: alerts switched off,
 * unavailable market, missing price side, missing direction, then the level itself. Only a parsed,
 * non-zero level is compared with the live bid or offer, and that comparison decides between Ok
 * and AlertWillTriggerImmediately.
 */
package com.ig.android.core.dealing.alerts.validation

import com.ig.android.core.base.isZero
import com.ig.android.core.dealing.alerts.model.AlertData
import com.ig.android.core.dealing.alerts.model.AlertLevelDirection
import com.ig.android.core.dealing.alerts.model.MarketPriceSide
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal
import javax.inject.Inject

class AlertDataValidator @Inject constructor() {

    // Any direction other than HIGHER is checked as LOWER
    private fun AlertLevelDirection.validateAlertLevel(marketPrice: BigDecimal, alertLevel: BigDecimal): AlertValidationStatus {
        // Equality counts as already reached, so a HIGHER alert at 100 with the price at 100 is
        // rejected, while a LOWER alert at 95 with the price at 100 passes.
        val shouldTriggerImmediately = when (this) {
            AlertLevelDirection.HIGHER -> marketPrice >= alertLevel
            else -> marketPrice <= alertLevel
        }
        return when (shouldTriggerImmediately) {
            true -> AlertValidationStatus.AlertValidationError.AlertWillTriggerImmediately
            false -> AlertValidationStatus.Ok
        }
    }

    private val MarketStatus.isUnavailable: Boolean
        get() = when (this) {
            MarketStatus.CLOSED, MarketStatus.SUSPENDED, MarketStatus.AUCTION_NO_EDIT -> true
            else        -> false
        }

    fun validate(alertData: AlertData, rates: Rates, alertsEnabled: Boolean): AlertValidationStatus = when {
        !alertsEnabled                         -> AlertValidationStatus.AlertsDisabled
        rates.marketStatus.isUnavailable       -> AlertValidationStatus.AlertValidationError.InvalidMarketStatus
        alertData.priceSide == MarketPriceSide.NONE     -> AlertValidationStatus.AlertValidationError.DirectionNotSelected
        alertData.direction == AlertLevelDirection.NONE -> AlertValidationStatus.AlertValidationError.AlertLevelDirectionNotSelected
        else -> {
            // Blank or non-numeric text yields null and is reported as NoAlertLevel instead of
            // throwing.
            val alertLevel = alertData.marketLevel.toBigDecimalOrNull()
            if (alertLevel != null) {
                when {
                    // A zero level gets its own error before any price comparison.
                    alertLevel.isZero() -> AlertValidationStatus.AlertValidationError.AlertLevelIsZero
                    else -> {
                        val prices = rates.prices
                        // Sell alerts are checked against the bid, buy alerts against the offer
                        val marketPrice = (if (alertData.priceSide == MarketPriceSide.SELL) prices.bid else prices.offer).value
                        alertData.direction.validateAlertLevel(marketPrice, alertLevel)
                    }
                }
            } else {
                AlertValidationStatus.AlertValidationError.NoAlertLevel
            }
        }
    }
}
