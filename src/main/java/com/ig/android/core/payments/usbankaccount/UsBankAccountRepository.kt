/*
 * Wraps the bank account API for one account, turning each Single reply into domain results
 * through three mappers. Presentation reads share a pattern: the mapped reply is wrapped in an
 * Optional, and when it is Empty the repository falls back to the bank account form via
 * personalDetails. Add, edit, deposit and withdraw each turn their model into a request and map
 * the reply. Delete instead routes the raw Response through the global error handler.
 */
package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.payments.exception.FailureResponseException
import com.ig.android.core.payments.exception.GlobalErrorsHandler
import com.ig.android.core.payments.usbankaccount.deposit.mapper.UsBankAccountDepositMapper
import com.ig.android.core.payments.usbankaccount.deposit.model.IgBankDetails
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositLimits
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositModel
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositPresentationDetails
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositResult
import com.ig.android.core.payments.usbankaccount.deposit.model.toApiRequest
import com.ig.android.core.payments.usbankaccount.details.mapper.UsBankAccountMapper
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountDeleteResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountInfo
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountResult
import com.ig.android.core.payments.usbankaccount.details.model.toApiRequest
import com.ig.android.core.payments.usbankaccount.details.model.api.ApiUsBankAccountDeleteResponse
import com.ig.android.core.payments.usbankaccount.mapper.UsBankAccountWithdrawalMapper
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountPersonalDetails
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalModel
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalPresentationDetails
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import com.ig.android.core.payments.usbankaccount.withdrawal.model.toApiRequest
import com.ig.android.core.payments.usbankaccount.withdrawal.model.toApiString

import io.reactivex.Single
import io.reactivex.functions.Function

import retrofit2.Response

/**
 * accountId is used only by withdraw; no other request here sends it.
 */
internal class UsBankAccountRepository(
    private val accountId: String,
    private val api: UsBankAccountApi,
    internal val mapper: UsBankAccountMapper,
    private val depositMapper: UsBankAccountDepositMapper,
    private val withdrawalMapper: UsBankAccountWithdrawalMapper,
    private val globalErrorsHandler: GlobalErrorsHandler
) {

    /**
     * Hands the whole Retrofit Response, not just a body, to the global handler together with
     * mapDeleteResult.
     */
    private fun parseDeleteResponse(response: Response<ApiUsBankAccountDeleteResponse>): Single<UsBankAccountDeleteResult> {
        return globalErrorsHandler.handle(response, mapper::mapDeleteResult)
    }

    /**
     * Fetches the bank account form and extracts personal details; if the mapped value is Empty,
     * the Single fails with FailureResponseException instead of emitting.
     */
    internal fun personalDetails(): Single<UsBankAccountPersonalDetails> {
        return api.getBankAccountForm()
            .map { optionalOf(mapper.mapPersonalDetails(it)) }
            .flatMap(DepositPersonalDetailsMapper)
    }

    /**
     * Throwing inside this flatMap function is how the Empty case becomes an error: RxJava catches
     * the exception and signals it through onError.
     */
    private object DepositPersonalDetailsMapper : Function<Optional<UsBankAccountPersonalDetails>, Single<UsBankAccountPersonalDetails>> {
        override fun apply(optionalPersonalDetails: Optional<UsBankAccountPersonalDetails>): Single<UsBankAccountPersonalDetails> {
            return when (optionalPersonalDetails) {
                is Empty -> throw FailureResponseException.instance
                is Value -> Single.just(optionalPersonalDetails.value)
            }
        }
    }

    fun deleteUsBankAccount() = api.delete().flatMap { parseDeleteResponse(it) }

    /**
     * Unlike withdraw, the deposit request is built without accountId.
     */
    fun deposit(usDepositModel: UsBankAccountDepositModel): Single<UsBankAccountDepositResult> {
        return api.postAchDeposit(usDepositModel.toApiRequest())
            .map { result -> depositMapper.mapDepositResult(result) }
    }

    /**
     * Shares mapAddEditResult with editUsBankAccount, so add and edit replies map to the same
     * result type.
     */
    fun addUsBankAccount(usBankAccountInfo: UsBankAccountInfo): Single<UsBankAccountResult> {
        return api.addBankAccount(usBankAccountInfo.toApiRequest())
            .map { result -> mapper.mapAddEditResult(result) }
    }

    /**
     * The only request whose toApiRequest receives accountId.
     */
    fun withdraw(usWithdrawalModel: UsBankAccountWithdrawalModel): Single<UsBankAccountWithdrawalResult> {
        return api.postWithdrawal(usWithdrawalModel.toApiRequest(accountId))
            .map { result -> withdrawalMapper.mapWithdrawalResult(result) }
    }

    /**
     * If the withdrawal details map to Empty, a second request for the bank account form is made,
     * and presentationForNoAccount builds the result from it; a Value is emitted as it is. If the
     * form is missing as well, personalDetails fails with FailureResponseException.
     */
    fun fetchWithdrawalPresentationDetails(usBankType: UsBankAccountWithdrawalType): Single<UsBankAccountWithdrawalPresentationDetails> {
        return api.getWithdrawalPresentationDetails(usBankType.toApiString())
            .map { optionalOf(withdrawalMapper.mapPresentationDetails(it)) }
            .flatMap { optionalPresentationDetails ->
                when (optionalPresentationDetails) {
                    is Empty -> personalDetails().map(withdrawalMapper::presentationForNoAccount)
                    is Value -> Single.just(optionalPresentationDetails.value)
                }
            }
    }

    /**
     * Only called from fetchDepositPresentationDetails, and only when an account status exists.
     */
    private fun fetchDepositLimits(currency: String): Single<UsBankAccountDepositLimits> {
        return api.getDepositLimits(currency)
            .map { result -> depositMapper.mapLimits(result) }
    }

    /**
     * currency matters only when a status is present. In that case the status and a Single of
     * limits for that currency go to mapPresentationDetailsWithLimits, which decides how the
     * limits are combined. With no status, the result is built from personal details and no limits
     * are requested.
     */
    fun fetchDepositPresentationDetails(currency: String): Single<UsBankAccountDepositPresentationDetails> {
        return api.getDepositPresentationDetails()
            .map { data -> optionalOf(mapper.mapPresentationStatus(data)) }
            .flatMap { optionalBankStatus ->
                when (optionalBankStatus) {
                    is Empty -> personalDetails().map(depositMapper::mapPresentationDetails)
                    is Value -> depositMapper.mapPresentationDetailsWithLimits(optionalBankStatus.value, fetchDepositLimits(currency))
                }
            }
    }

    fun fetchIgBankDetails(): Single<IgBankDetails> {
        return api.getWireDepositContent()
            .map(depositMapper::mapIgBankDetails)
    }

    fun editUsBankAccount(editUsBankAccountInfo: UsBankAccountInfo): Single<UsBankAccountResult> {
        return api.updateBankAccount(editUsBankAccountInfo.toApiRequest())
            .map { result -> mapper.mapAddEditResult(result) }
    }

    /**
     * User details are mapped by the deposit mapper, not the account mapper.
     */
    fun fetchUserDetails() = api.getUserDetails()
        .map(depositMapper::mapUserDetails)
}
