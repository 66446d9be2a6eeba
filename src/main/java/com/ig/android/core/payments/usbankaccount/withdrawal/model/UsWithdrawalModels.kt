/*
 * Maps the domain withdrawal model and type to the API request form.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model

import com.ig.android.core.payments.usbankaccount.withdrawal.model.api.ApiUsBankAccountWithdrawalRequest

/**
 * Only the type and the amount go into the request, along with the caller's account id.
 * withdrawalLimits are left out.
 */
internal fun UsBankAccountWithdrawalModel.toApiRequest(accountId: String): ApiUsBankAccountWithdrawalRequest {
    return ApiUsBankAccountWithdrawalRequest(
        accountId = accountId,
        withdrawType = withdrawalType.toApiString(),
        amount = withdrawalAmount
    )
}

/**
 * This exhaustive when breaks compilation for any new type until a wire string is mapped here.
 */
internal fun UsBankAccountWithdrawalType.toApiString(): String {
    return when(this) {
        UsBankAccountWithdrawalType.ACH -> "ACH"
        UsBankAccountWithdrawalType.WIRE_TRANSFER -> "WIRE_TRANSFER"
    }
}
