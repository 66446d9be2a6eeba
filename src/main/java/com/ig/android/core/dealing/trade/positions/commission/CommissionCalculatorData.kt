/*
 * Collects what a commission calculation needs (size, price, lot size, rate data and currency)
 * into one value. It can be built for opening a new position from user input and a live quote, or
 * for closing an existing position from the close size and that position's details. Both factories
 * build the value inside map on an optional input, so the result is absent whenever the input is.
 */
package com.ig.android.core.dealing.trade.positions.commission

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.CommissionsRateData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPriceValue
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal

/**
 * commissionsRateData is nullable and is passed through as given. currencyCode depends on the
 * factory used: the input's currency when opening, the position's currency when closing.
 */
data class CommissionCalculatorData(
        val size: BigDecimal,
        val price: BigDecimal,
        val lotSize: BigDecimal,
        val commissionsRateData: CommissionsRateData?,
        val currencyCode: String
) {
    companion object {
        fun createOpening(
                data: CommissionsRateData?,
                lotSize: BigDecimal,
                optionalInput: Optional<OpeningCommissionInput>,
                prices: Prices
        ): Optional<CommissionCalculatorData> {

            // The price is the quote side that matches the input's direction for a new position,
            // read through getPositionPriceValue. The currency comes from the input rather than
            // from the market.
            return optionalInput.map { input ->
                CommissionCalculatorData(
                        input.size,
                        prices.getPositionPriceValue(input.direction, PositionType.NEW),
                        lotSize,
                        data, input.currencyCode
                )
            }
        }

        fun createClosing(
                data: CommissionsRateData?,
                lotSize: BigDecimal,
                positionDetails: PositionDetails,
                optionalInput: Optional<ClosingCommissionInput>
        ): Optional<CommissionCalculatorData> {

            // Closing uses the position's current level instead of a live quote, and the
            // position's own currency instead of any currency from the input.
            return optionalInput.map { input ->
                CommissionCalculatorData(
                        input.closingSize,
                        positionDetails.currentLevel.value,
                        lotSize,
                        data,
                        positionDetails.currency.code
                )
            }
        }
    }
}
