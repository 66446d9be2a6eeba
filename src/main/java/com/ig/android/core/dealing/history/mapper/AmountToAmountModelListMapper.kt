/*
 * Turns amounts into amount models and drops any amount whose currency, type or value is null. A
 * null conversion rate is still copied, and the surviving items keep their order.
 */
package com.ig.android.core.dealing.history.mapper

import com.ig.android.core.dealing.history.model.Amount
import com.ig.android.core.dealing.history.model.AmountModel
import javax.inject.Inject

class AmountToAmountModelListMapper @Inject constructor() {

    fun mapAmounts(amounts: List<Amount>): List<AmountModel> = amounts.map { amount ->
        if (amount.currency != null && amount.amountType != null && amount.value != null) {
            AmountModel(
                value = amount.value,
                currency = amount.currency,
                amountType = amount.amountType,
                transactionToBaseCcyRate = amount.transactionToBaseCcyRate
            )
        } else {
            // A null here marks the amount as skipped, and filterNotNull removes it.
            null
        }
    }.filterNotNull()
}
