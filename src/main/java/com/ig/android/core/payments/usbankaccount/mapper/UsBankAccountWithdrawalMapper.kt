/*
 * Turns API responses for US bank account withdrawals into domain models. mapPresentationDetails
 * checks the response result, converts the nested account details, then builds presentation
 * details whose status wraps those details. presentationForNoAccount builds the status used when
 * there is no account. The mapper keeps no state, so its methods can be called in any order.
 */
package com.ig.android.core.payments.usbankaccount.mapper

import com.ig.android.core.payments.exception.FailureResponseException
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountPersonalDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus
import com.ig.android.core.payments.usbankaccount.model.api.ApiUsBankAccountDetails
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalPresentationDetails
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.api.ApiUsBankAccountWithdrawalPresentationDetails
import com.ig.android.core.payments.usbankaccount.withdrawal.model.api.ApiUsBankAccountWithdrawalResponse
import java.math.BigDecimal

internal class UsBankAccountWithdrawalMapper {
    /**
     * Returns null when the API sends no account details, so mapPresentationDetails then returns
     * null.
     */
    private fun ApiUsBankAccountDetails?.toAccountDetails() = this?.let {
        UsBankAccountDetails(accountNumber, routingNumber)
    }

    private fun ApiUsBankAccountWithdrawalPresentationDetails.buildPresentationDetails(
        details: UsBankAccountDetails
    ) = UsBankAccountWithdrawalPresentationDetails(
        bankAccountStatus = (if (verified) {
            UsBankAccountStatus::Verified
        } else {
            UsBankAccountStatus::NotVerified
        }).invoke(details),
        minimumAmount = minWithdrawalAmount?.amount ?: BigDecimal.ZERO,
        surcharge = surcharge ?: BigDecimal.ZERO
    )

    fun presentationForNoAccount(personalDetails: UsBankAccountPersonalDetails) =
        UsBankAccountWithdrawalPresentationDetails(
            bankAccountStatus = UsBankAccountStatus.NoAccount(personalDetails),
            minimumAmount = BigDecimal.ZERO,
            surcharge = BigDecimal.ZERO
        )

    fun mapPresentationDetails(
        presentationDetails: ApiUsBankAccountWithdrawalPresentationDetails
    ) = if (presentationDetails.result == "SUCCESS") {
        presentationDetails.bankAccountDetails.toAccountDetails()?.let { details ->
            presentationDetails.buildPresentationDetails(details)
        }
    } else {
        throw FailureResponseException.instance
    }

    /**
     * "SUCCESS" and "EMAILED_TO_CLIENT_SERVICES" both map to Success, and every other value maps
     * to Failure; both carry the response's result field.
     */
    fun mapWithdrawalResult(withdrawalResponse: ApiUsBankAccountWithdrawalResponse) =
        when (withdrawalResponse.withdrawalResult) {
            "SUCCESS", "EMAILED_TO_CLIENT_SERVICES" -> UsBankAccountWithdrawalResult.Success(withdrawalResponse.result)
            else -> UsBankAccountWithdrawalResult.Failure(withdrawalResponse.result)
        }
}
