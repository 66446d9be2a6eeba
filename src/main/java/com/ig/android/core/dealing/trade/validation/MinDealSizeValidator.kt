/*
 * Checks a deal size against the minimum size that OtcSizeBoundaryCalculator derives from the
 * dealing rules, the size unit and the currency. When the size is too small, it returns the error
 * built by the caller-supplied factory.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.SizeUnit
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCalculator

import java.math.BigDecimal

public class MinDealSizeValidator(
    private val dealingRules: DealingRules,
    private val otcSizeBoundaryCalculator: OtcSizeBoundaryCalculator,
    private val unit: SizeUnit,
    private val createSizeLessThanMinDealSize: (
        eventDealSize: String,
        minDealSize: String,
    ) -> ModelValidationStatus.Error,
) {
    public fun validateDealSize(
        dealSize: BigDecimal,
        currency: Currency.Detailed,
    ): ModelValidationStatus {
        return buildStatus {
            // The boundary is recalculated on each call, and a null minSize adds no status. The <
            // comparison uses compareTo, so 1.0 and 1.00 count as equal, while 0.5 against a
            // minimum of 1 produces the error.
            otcSizeBoundaryCalculator.calculateBoundary(unit, dealingRules, currency)
                .minSize?.let { minDealSize ->
                    addIfTrue(dealSize < minDealSize) {
                        // toPlainString keeps both strings free of exponent notation; for example,
                        // 1E+1 becomes 10.
                        createSizeLessThanMinDealSize(
                            dealSize.toPlainString(),
                            minDealSize.toPlainString(),
                        )
                    }
                }
        }
    }
}
