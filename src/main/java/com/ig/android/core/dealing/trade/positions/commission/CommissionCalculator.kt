/*
 * Computes the commission charge from size, price, lot size and rate data, returning Empty without
 * input and Unknown when no rate data is present. A PERCENT rate charges size times the percentage
 * of price times lot size; a RATE charge is size times the flat charge. The amount is labelled
 * with the rate's own currency for RATE when set, otherwise the input's currency.
 */
package com.ig.android.core.dealing.trade.positions.commission

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.dealing.data.CommissionsRateData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.RateType
import java.math.BigDecimal

private val hundred: BigDecimal = BigDecimal.valueOf(100)

class CommissionCalculator {

  fun calculate(commissionCalculatorData: Optional<CommissionCalculatorData>): Commission =
    when (commissionCalculatorData) {
      is Empty -> Commission.Empty
      is Value -> calculateCommission(commissionCalculatorData.value)
    }

  private fun calculateCommission(data: CommissionCalculatorData): Commission {
    val rate = data.commissionsRateData
    return if (rate != null) {
      val charge: BigDecimal = when (rate.rateType) {
        RateType.PERCENT -> calculatePercentCharge(data, rate)
        RateType.RATE -> calculateRateCharge(data, rate)
      }
      val taxAmount = MonetaryAmount.create(charge, chooseRateLabel(rate, data))
      Commission.Value(taxAmount)
    } else {
      Commission.Unknown
    }
  }

  private fun chooseRateLabel(rateData: CommissionsRateData, data: CommissionCalculatorData): String {
    return when (rateData.rateType) {
      RateType.RATE -> rateData.currencyCode ?: data.currencyCode
      RateType.PERCENT -> data.currencyCode
    }
  }

  private fun calculatePercentCharge(data: CommissionCalculatorData, rateData: CommissionsRateData): BigDecimal {
    // Example: size 2, charge 2 (percent), lot size 10, price 50 gives 2 × 0.02 × 10 × 50 = 20.
    return data.size.multiply(
      /* commissions.rate.charge percentage is inputted as the actual percentage number (e.g. 2 for 2%),
        so it has to be divided by 100 */
      rateData.charge.divide(hundred)
    ).multiply(data.lotSize)
      .multiply(data.price)
  }

  private fun calculateRateCharge(data: CommissionCalculatorData, rateData: CommissionsRateData): BigDecimal {
    // Example: size 3 at charge 1.5 gives 4.5, ignoring price and lot size.
    return data.size.multiply(rateData.charge)
  }
}
