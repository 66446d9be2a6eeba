/*
 * Exposes bank account reads, changes and withdrawals as RxJava Singles by calling BankAccountApi
 * and converting what it returns with the two mappers. Read calls map the decoded body straight
 * into a domain model. Add, edit, delete and withdrawal instead pass the Retrofit Response,
 * together with a mapper function, to GlobalErrorsHandler, which produces the resulting Single.
 * Withdrawal requests are built from the model plus this repository's accountId. A server error
 * whose result is REQUIRE_MANUAL_VERIFICATION is turned into a success value.
 */
package com.ig.android.core.payments.bankaccount

import com.ig.android.core.payments.bankaccount.details.mapper.BankAccountMapper
import com.ig.android.core.payments.bankaccount.details.model.BankAccountDetailsResult
import com.ig.android.core.payments.bankaccount.details.model.BankAccountResult
import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification
import com.ig.android.core.payments.bankaccount.details.model.api.ApiAddEditBankAccountRequest
import com.ig.android.core.payments.bankaccount.details.model.api.ApiAddEditDeleteBankAccountResponse
import com.ig.android.core.payments.bankaccount.details.model.api.ApiBankAccountDetailsResponse
import com.ig.android.core.payments.bankaccount.details.model.api.ApiBankCredentialsSpecificationResponse
import com.ig.android.core.payments.bankaccount.withdrawal.mapper.BankAccountWithdrawalMapper
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalMethod
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalModel
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.ig.android.core.payments.bankaccount.withdrawal.model.toApiRequest
import com.ig.android.core.payments.bankaccount.withdrawal.model.api.ApiBankAccountWithdrawalDetailsResponse
import com.ig.android.core.payments.bankaccount.withdrawal.model.api.ApiBankAccountWithdrawalResponse
import com.ig.android.core.payments.exception.GlobalErrorsHandler
import com.ig.android.core.payments.exception.ServerResponseException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * accountId is read only by requestWithdrawal, where it is folded into the API request.
 */
internal class BankAccountRepository(
    private val accountId: String,
    private val bankAccountApi: BankAccountApi,
    private val bankAccountMapper: BankAccountMapper,
    private val bankAccountWithdrawalMapper: BankAccountWithdrawalMapper,
    private val globalErrorsHandler: GlobalErrorsHandler
) {

    fun getBankAccountDetails(): Single<BankAccountDetailsResult> {
        // map is enough here because the mapper returns a plain value, not a Single.
        return bankAccountApi.getBankAccountDetails().map(bankAccountMapper::mapDetailsResult)
    }

    fun editBankAccount(apiAddEditBankAccountRequest: ApiAddEditBankAccountRequest): Single<BankAccountResult> {
        // flatMap is needed because parseAddEditDeleteResponse returns a Single from
        // GlobalErrorsHandler rather than a plain value.
        return bankAccountApi.editBankAccount(apiAddEditBankAccountRequest).flatMap(::parseAddEditDeleteResponse)
    }

    fun deleteBankAccount(): Single<BankAccountResult> {
        // This does the same work as parseAddEditDeleteResponse, written inline as a lambda;
        // delete sends no request body.
        return bankAccountApi.delete().flatMap { response ->
            globalErrorsHandler.handle(response, bankAccountMapper::mapAddEditDeleteResult)
        }
    }

    fun getBankCredentialsSpecification(
        currency: String,
        country: String
    ): Single<BankCredentialsSpecification> {
        // currency and country are passed to the API unchanged, and the response body is mapped
        // into the domain specification.
        return bankAccountApi
            .getBankCredentialsSpecification(currency, country)
            .map(bankAccountMapper::mapCredentialsSpecification)
    }

    fun requestWithdrawal(
        model: BankAccountWithdrawalModel
    ): Single<BankAccountWithdrawalResult> {
        // onErrorResumeNext sits after flatMap, so it sees errors from both the network call and
        // GlobalErrorsHandler. If the two were swapped, a manual-verification error raised while
        // handling the response would reach the caller as an error.
        return bankAccountApi.requestWithdrawal(model.toApiRequest(accountId))
            .flatMap(::parseWithdrawalResponse)
            .onErrorResumeNext(ManualVerificationFallback)
    }

    fun addBankAccount(
        apiAddEditBankAccountRequest: ApiAddEditBankAccountRequest
    ): Single<BankAccountResult> {
        return bankAccountApi.addBankAccount(apiAddEditBankAccountRequest).flatMap(::parseAddEditDeleteResponse)
    }

    fun getWithdrawalMethods(): Single<List<BankAccountWithdrawalMethod>> {
        // The withdrawal details response is reduced to its list of withdrawal methods by the
        // mapper.
        return bankAccountApi.getBankAccountWithdrawalDetails().map(bankAccountWithdrawalMapper::mapMethods)
    }

    /**
     * Shared by addBankAccount and editBankAccount, so both get the same error handling and result
     * mapping.
     */
    private fun parseAddEditDeleteResponse(
        response: Response<ApiAddEditDeleteBankAccountResponse>
    ): Single<BankAccountResult> {
        return globalErrorsHandler.handle(response, bankAccountMapper::mapAddEditDeleteResult)
    }

    /**
     * The Response is mapped with the withdrawal mapper rather than the bank account mapper.
     */
    private fun parseWithdrawalResponse(
        response: Response<ApiBankAccountWithdrawalResponse>
    ): Single<BankAccountWithdrawalResult> {
        return globalErrorsHandler.handle(response, bankAccountWithdrawalMapper::mapResult)
    }

    // Turns the server's manual verification error into a successful result; other errors pass through.
    private object ManualVerificationFallback :
        Function<Throwable, SingleSource<out BankAccountWithdrawalResult>> {

        override fun apply(t: Throwable): SingleSource<out BankAccountWithdrawalResult> {
            // Both the type and an exact string match are required. For example, a
            // ServerResponseException whose result is "REQUIRE_MANUAL_VERIFICATION" becomes
            // RequireManualVerification. The same exception with any other result, or a non-server
            // exception such as a timeout, is re-emitted unchanged.
            return if (t is ServerResponseException &&
                    t.result == REQUIRE_MANUAL_VERIFICATION
            ) {
                Single.just(BankAccountWithdrawalResult.Success.RequireManualVerification)
            } else {
                Single.error(t)
            }
        }
    }

    private companion object {
        /**
         * The result value that ManualVerificationFallback compares against
         * ServerResponseException.result.
         */
        const val REQUIRE_MANUAL_VERIFICATION = "REQUIRE_MANUAL_VERIFICATION"
    }
}
