package com.ig.android.core.payments.bankaccount

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.validateAndRun
import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.bankaccount.details.model.BankAccountResult
import com.ig.android.core.payments.bankaccount.details.model.toApiRequest
import com.ig.android.core.payments.bankaccount.details.validation.BankAccountValidator
import io.reactivex.Single

/**
 * Wires the repository and validator into the public controller. Details, specification and delete
 * results are delivered on the main thread.
 */
internal class BankAccountControllerImpl(
    private val bankAccountRepository: BankAccountRepository,
    private val bankAccountValidator: BankAccountValidator
) : BankAccountController {

    override fun getBankAccountDetails() =
        bankAccountRepository.details()
            .observeOn(IgAndroidSchedulers.mainThread())

    /**
     * Validation runs before the request; it sends an add request, never an edit.
     */
    override fun submitBankAccount(bankAccountInfo: BankAccountInfo) =
        validateAndRun(
            validate = { bankAccountValidator.validate(bankAccountInfo) },
            run = { bankAccountRepository.addBankAccount(bankAccountInfo.toApiRequest()) }
        )

    override fun getBankCredentialsSpecification(currency: String, country: String) =
        bankAccountRepository.bankCredentialsSpecification(currency, country)
            .observeOn(IgAndroidSchedulers.mainThread())

    /**
     * Same validator as submission, so a model that passes here passes the submit check too.
     */
    override fun validateBankAccount(bankAccountInfo: BankAccountInfo) = bankAccountValidator.validate(bankAccountInfo)

    /**
     * Repository errors pass through unchanged; only the delivery thread changes.
     */
    override fun delete(): Single<BankAccountResult> =
        bankAccountRepository.deleteBankAccount()
            .observeOn(IgAndroidSchedulers.mainThread())
}
