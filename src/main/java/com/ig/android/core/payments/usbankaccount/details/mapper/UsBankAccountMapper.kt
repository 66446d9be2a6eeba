/*
 * Turns API responses for a US bank account into domain results and statuses: delete and add/edit
 * outcomes, personal details, and the deposit presentation status. Each response's result string
 * is compared exactly with the private codes below. mapPersonalDetails and mapPresentationStatus
 * throw FailureResponseException.instance instead of returning when the result is not SUCCESS. The
 * class keeps no state, so its methods can be called in any order.
 */
package com.ig.android.core.payments.usbankaccount.details.mapper

import com.ig.android.core.payments.exception.FailureResponseException
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUsBankAccountDepositPresentationDetails
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountDeleteResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountPresentationDetails
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountResult
import com.ig.android.core.payments.usbankaccount.details.model.api.ApiUsBankAccountAddEditResponse
import com.ig.android.core.payments.usbankaccount.details.model.api.ApiUsBankAccountDeleteResponse
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountPersonalDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus
import com.ig.android.core.payments.usbankaccount.model.api.ApiUsBankAccountDetails
import com.ig.android.core.payments.usbankaccount.model.api.ApiUsBankAccountPersonalDetailsWrapper
import com.ig.android.core.payments.utils.throwUnmatchedField

/**
 * Add/edit result codes are matched as exact strings, so any other spelling or casing falls
 * through to UnknownError in mapAddEditResult.
 */
private const val MANUAL_VERIFICATION_REQUIRED = "ACH_MANUAL_VERIFICATION_REQUIRED"
private const val ROUTING_NUMBER_VALIDATION_FAILED = "ACH_ROUTING_NUMBER_VALIDATION_FAILED"
private const val INVALID_ROUTING_NUMBER = "ACH_INVALID_ROUTING_NUMBER"
private const val SAVINGS_ACCOUNT_VALIDATION_FAILED = "ACH_SAVINGS_ACCOUNT_VALIDATION_FAILED"
private const val INVALID_ACCOUNT_NUMBER = "ACH_INVALID_ACCOUNT_NUMBER"
private const val ACCOUNT_NUMBER_VALIDATION_FAILED = "ACH_ACCOUNT_NUMBER_VALIDATION_FAILED"
/**
 * Shared by every mapper method as the only result value treated as success.
 */
private const val SUCCESS = "SUCCESS"

internal class UsBankAccountMapper {

    /**
     * Returns null when the API sent no account details, and mapPresentationStatus passes that
     * null on as its status.
     */
    private fun mapDetails(details: ApiUsBankAccountDetails?): UsBankAccountDetails? {
        return details?.let {
            UsBankAccountDetails(accountNumber = it.accountNumber, routingNumber = it.routingNumber)
        }
    }

    /**
     * When personalDetails is null, the elvis branch calls throwUnmatchedField with the field's
     * name. Otherwise the four fields are passed positionally, so their order must follow the
     * UsBankAccountPersonalDetails constructor.
     */
    private fun extractPersonalDetails(wrapper: ApiUsBankAccountPersonalDetailsWrapper): UsBankAccountPersonalDetails {
        val details = wrapper.personalDetails
            ?: wrapper.personalDetails.throwUnmatchedField(ApiUsBankAccountPersonalDetailsWrapper::personalDetails.name)
        return UsBankAccountPersonalDetails(
            details.accountOwner,
            details.dateOfBirth,
            details.registeredAddress,
            details.ssnNumber,
        )
    }

    /**
     * Only the exact SUCCESS string gives Success. Any other result, including null, gives Failure
     * with the API's errorMessage, which may itself be null.
     */
    fun mapDeleteResult(response: ApiUsBankAccountDeleteResponse): UsBankAccountDeleteResult {
        return if (response.result == SUCCESS)
            UsBankAccountDeleteResult.Success
        else
            UsBankAccountDeleteResult.Failure(errorMessage = response.errorMessage)
    }

    /**
     * Builds the no-account status locally from already-fetched personal details; no response is
     * involved.
     */
    fun toPresentationDetails(personalDetails: UsBankAccountPersonalDetails): UsBankAccountPresentationDetails {
        return UsBankAccountPresentationDetails(UsBankAccountStatus.NoAccount(personalDetails))
    }

    /**
     * Two codes count as success, verification passed or manual verification required, and five
     * count as specific failures. Any other result, including null, becomes UnknownError. Every
     * branch passes the response message through unchanged.
     */
    fun mapAddEditResult(responseEdit: ApiUsBankAccountAddEditResponse): UsBankAccountResult {
        return when (responseEdit.result) {
            SUCCESS -> {
                UsBankAccountResult.Success.VerificationPassed(message = responseEdit.message)
            }

            MANUAL_VERIFICATION_REQUIRED ->
                UsBankAccountResult.Success.ManualVerificationRequired(message = responseEdit.message)

            ROUTING_NUMBER_VALIDATION_FAILED ->
                UsBankAccountResult.Failure.RoutingNumberValidationFailed(message = responseEdit.message)

            INVALID_ROUTING_NUMBER ->
                UsBankAccountResult.Failure.InvalidRoutingNumber(message = responseEdit.message)

            SAVINGS_ACCOUNT_VALIDATION_FAILED ->
                UsBankAccountResult.Failure.SavingsAccountValidationFailed(message = responseEdit.message)

            INVALID_ACCOUNT_NUMBER ->
                UsBankAccountResult.Failure.InvalidAccountNumber(message = responseEdit.message)

            ACCOUNT_NUMBER_VALIDATION_FAILED ->
                UsBankAccountResult.Failure.AccountNumberValidationFailed(message = responseEdit.message)

            else -> UsBankAccountResult.UnknownError(message = responseEdit.message)
        }
    }

    /**
     * The result check comes first, so extractPersonalDetails only reads wrappers whose result is
     * SUCCESS.
     */
    fun mapPersonalDetails(personalDetailsWrapper: ApiUsBankAccountPersonalDetailsWrapper): UsBankAccountPersonalDetails? {
        if (personalDetailsWrapper.result != SUCCESS) {
            throw FailureResponseException.instance
        }
        return extractPersonalDetails(personalDetailsWrapper)
    }

    /**
     * With a SUCCESS result and account details present, verified true gives Verified(details) and
     * false gives NotVerified(details). With details absent, the method returns null whatever
     * verified holds.
     */
    fun mapPresentationStatus(
        presentationDetails: ApiUsBankAccountDepositPresentationDetails,
    ): UsBankAccountStatus? {
        if (presentationDetails.result != SUCCESS) {
            throw FailureResponseException.instance
        }
        val details = mapDetails(presentationDetails.bankAccountDetails)
        return details?.let {
            if (presentationDetails.verified) UsBankAccountStatus.Verified(details)
            else UsBankAccountStatus.NotVerified(details)
        }
    }
}
