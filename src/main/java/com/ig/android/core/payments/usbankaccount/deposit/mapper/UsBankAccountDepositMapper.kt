/*
 * Converts API responses into domain models for the US bank account deposit flow. Most methods
 * copy fields one to one. mapDepositResult turns the response's result string into Success or
 * Failure. The presentation methods pair an account status with deposit limits.
 * mapPresentationDetailsWithLimits takes the limits as a Single and uses them only for Verified
 * accounts, and it throws for NoAccount, so callers must handle that status first.
 */
package com.ig.android.core.payments.usbankaccount.deposit.mapper

import com.ig.android.core.payments.usbankaccount.deposit.model.IgBankDetails
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositLimits
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositPresentationDetails
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositResult
import com.ig.android.core.payments.usbankaccount.deposit.model.UserDetails
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiIgBankDetailsResponse
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUsBankAccountDepositLimitsResponse
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUsBankAccountDepositResponse
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUserDetailsResponse
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountPersonalDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus.NoAccount
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus.NotVerified
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus.Verified
import io.reactivex.Single

/**
 * This class is responsible for mapping API responses and statuses to UsBankAccount deposit objects
 */

internal class UsBankAccountDepositMapper {

    private companion object {
        /**
         * Only an exact, case-sensitive match of the response result against this value counts as
         * success.
         */
        private const val ACH_DEPOSIT_SUCCESS = "ACH_DEPOSIT_SUCCESS"
    }

    fun mapIgBankDetails(igBankDetailsResponse: ApiIgBankDetailsResponse): IgBankDetails {
        // Arguments are positional, so their order must match the IgBankDetails constructor.
        return IgBankDetails(
                igBankDetailsResponse.bankAccountName,
                igBankDetailsResponse.bankAccountNumber,
                igBankDetailsResponse.bankAddress,
                igBankDetailsResponse.bankName,
                igBankDetailsResponse.bankRoutingNumber,
                igBankDetailsResponse.igAddress)
    }

    fun mapLimits(limits: ApiUsBankAccountDepositLimitsResponse): UsBankAccountDepositLimits {
        return UsBankAccountDepositLimits(limits.minimumAmount, limits.maximumAmount)
    }

    /**
     * Always wraps the personal details in NoAccount with default limits, so although the return
     * type is nullable it never returns null.
     */
    fun mapPresentationDetails(personalDetails: UsBankAccountPersonalDetails):
            UsBankAccountDepositPresentationDetails? {

        return UsBankAccountDepositPresentationDetails(NoAccount(personalDetails),
                UsBankAccountDepositLimits.default)
    }

    fun mapDepositResult(depositResponse: ApiUsBankAccountDepositResponse): UsBankAccountDepositResult {
        // Any other result value becomes Failure, null included; both outcomes carry the response
        // message, e.g. a result of "PENDING" yields Failure(message).
        return if (depositResponse.result == ACH_DEPOSIT_SUCCESS)
            UsBankAccountDepositResult.Success(depositResponse.message)
        else
            UsBankAccountDepositResult.Failure(depositResponse.message)
    }

    /**
     * Copies the three fields in the order the UserDetails constructor takes them.
     */
    fun mapUserDetails(response: ApiUserDetailsResponse): UserDetails {
        return UserDetails(response.firstName, response.lastName, response.accountId)
    }

    fun mapPresentationDetailsWithLimits(accountStatus: UsBankAccountStatus,
                                         depositLimits: Single<UsBankAccountDepositLimits>):
            Single<UsBankAccountDepositPresentationDetails> {

        // NotVerified gets default limits without ever subscribing to depositLimits; Verified maps
        // the limits Single, so no limits are used until the caller subscribes; NoAccount throws
        // at call time rather than as an error inside the Single.
        return when(accountStatus) {

            is NotVerified -> Single.just(UsBankAccountDepositPresentationDetails(accountStatus,
                    UsBankAccountDepositLimits.default))

            is Verified -> depositLimits.map {
                UsBankAccountDepositPresentationDetails(accountStatus, it)
            }

            is NoAccount -> throw IllegalStateException("NoAccount status should be handled here!")
        }
    }
}
