/*
 * Builds API request bodies from a CardDepositModel, and each one copies only the fields that
 * request takes.
 */
package com.ig.android.core.payments.card.deposit.model

import com.ig.android.core.payments.card.deposit.model.api.ApiCardDepositRequest
import com.ig.android.core.payments.card.deposit.model.api.ApiCardDepositSurchargeRequest

internal fun CardDepositModel.toDepositApi(): ApiCardDepositRequest {
    // Only amount, cardId and cvv2 are sent here.
    return ApiCardDepositRequest(amount, cardId, cvv2)
}

internal fun CardDepositModel.toSurchargeApi(): ApiCardDepositSurchargeRequest {
    return ApiCardDepositSurchargeRequest(amount, cardId, currencyCode)
}
