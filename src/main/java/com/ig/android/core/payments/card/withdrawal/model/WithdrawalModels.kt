/*
 * Converts a withdrawal model into the API request, keeping only the amount and card id and fixing
 * the withdrawal type to "CARD".
 */
package com.ig.android.core.payments.card.withdrawal.model

import com.ig.android.core.payments.card.withdrawal.model.api.ApiCardWithdrawalRequest

internal fun CardWithdrawalModel.toApi() =
    ApiCardWithdrawalRequest(
        amount = amount,
        withdrawType = "CARD",
        cardId = cardId
    )
