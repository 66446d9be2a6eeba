/*
 * Implements the bank account controller by delegating to the repository and validator passed in.
 * Reads and delete are moved onto IgAndroidSchedulers.scheduler with observeOn, so subscribers
 * receive their results there. Submission hands the validator call and the repository add call to
 * validateAndRun. The info is converted to an API request only inside that add lambda.
 */
package com.ig.android.core.payments.bankaccount

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.validateAndRun
import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.bankaccount.details.model.BankAccountResult
import com.ig.android.core.payments.bankaccount.details.model.toApiRequest
import com.ig.android.core.payments.bankaccount.details.validation.BankAccountValidator
import io.reactivex.Single

internal class BankAccountControllerImpl(
    internal val bankAccountRepository: BankAccountRepository,
    internal val bankAccountValidator: BankAccountValidator
) : BankAccountController {

    override fun getBankAccountDetails() =
        bankAccountRepository.getBankAccountDetails()
            .observeOn(IgAndroidSchedulers.scheduler)

    /**
     * Submission only ever uses addBankAccount. Unlike the other calls, no observeOn is applied
     * here, so the thread of the result is whatever validateAndRun and the repository produce.
     */
    override fun submitBankAccount(bankAccountInfo: BankAccountInfo) =
        validateAndRun(
            validation = { bankAccountValidator.validate(bankAccountInfo) },
            successAction = { bankAccountRepository.addBankAccount(bankAccountInfo.toApiRequest()) }
        )

    override fun getBankCredentialsSpecification(currency: String, country: String) =
        bankAccountRepository.getBankCredentialsSpecification(currency, country)
            .observeOn(IgAndroidSchedulers.scheduler)

    override fun validateBankAccount(bankAccountInfo: BankAccountInfo) = bankAccountValidator.validate(bankAccountInfo)

    override fun delete(): Single<BankAccountResult> =
        bankAccountRepository.deleteBankAccount()
            .observeOn(IgAndroidSchedulers.scheduler)
}
